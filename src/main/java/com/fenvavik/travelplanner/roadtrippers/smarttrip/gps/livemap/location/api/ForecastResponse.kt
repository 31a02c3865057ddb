/*
 * Gson model of a forecast response with coordinates, a zone name and offset, and a daily list.
 * Every field is nullable because an absent key leaves its null default.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import com.google.gson.annotations.SerializedName

class ForecastResponse {
    @SerializedName("lon")
    var lon: Double? = null

    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("timezone_offset")
    var timezoneOffset: Int? = null

    /**
     * Null when the response has no daily key, and empty when its array is empty.
     */
    @SerializedName("daily")
    var daily: ArrayList<Daily>? = null
}
