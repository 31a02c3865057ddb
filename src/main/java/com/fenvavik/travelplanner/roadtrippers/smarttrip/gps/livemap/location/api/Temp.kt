/*
 * Temperatures from the temp object of a Daily entry. It has FeelsLike's four parts of a day plus
 * min and max, each null when absent.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import com.google.gson.annotations.SerializedName

class Temp {
    @SerializedName("day")
    var day: Double? = null

    @SerializedName("min")
    var min: Double? = null

    @SerializedName("max")
    var max: Double? = null

    @SerializedName("night")
    var night: Double? = null

    @SerializedName("eve")
    var eve: Double? = null

    @SerializedName("morn")
    var morn: Double? = null
}
