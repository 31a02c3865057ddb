/*
 * One condition from a Daily entry's weather list: a numeric id, a short label, a longer
 * description and an icon code.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import com.google.gson.annotations.SerializedName

class Weather {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("main")
    var main: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("icon")
    var icon: String? = null
}
