/*
 * Felt temperatures for four parts of a day, filled from the feels_like object of a Daily entry.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import com.google.gson.annotations.SerializedName

class FeelsLike {
    @SerializedName("day")
    var day: Double? = null

    @SerializedName("night")
    var night: Double? = null

    @SerializedName("eve")
    var eve: Double? = null

    @SerializedName("morn")
    var morn: Double? = null
}
