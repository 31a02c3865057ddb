/*
 * Gson reads the place-search reply into this class. It holds a result count and a list of matched
 * places. Each place has names, codes, a feature class and coordinates, plus an optional nested
 * admin-code object, and any key missing from the JSON leaves its field null.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api

import com.google.gson.annotations.SerializedName

class ApiResponse {
    @SerializedName("totalResultsCount")
    var totalResultsCount: Int? = null

    @SerializedName("geonames")
    var geonames: List<Geoname>? = null

    inner class AdminCodes1 {
        @SerializedName("ISO3166_2")
        var isO31662: String? = null
    }

    inner class Geoname {
        @SerializedName("adminCode1")
        var adminCode1: String? = null

        /**
         * Coordinates arrive as strings, so callers that need numbers must parse lng and lat
         * themselves and allow for null.
         */
        @SerializedName("lng")
        var lng: String? = null

        @SerializedName("geonameId")
        var geonameId: Int? = null

        @SerializedName("toponymName")
        var toponymName: String? = null

        @SerializedName("countryId")
        var countryId: String? = null

        @SerializedName("fcl")
        var fcl: String? = null

        @SerializedName("population")
        var population: Int? = null

        @SerializedName("countryCode")
        var countryCode: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("fclName")
        var fclName: String? = null

        /**
         * A nested object whose only field comes from the ISO3166_2 key.
         */
        @SerializedName("adminCodes1")
        var adminCodes1: AdminCodes1? = null

        @SerializedName("countryName")
        var countryName: String? = null

        @SerializedName("fcodeName")
        var fcodeName: String? = null

        @SerializedName("adminName1")
        var adminName1: String? = null

        @SerializedName("lat")
        var lat: String? = null

        @SerializedName("fcode")
        var fcode: String? = null
    }
}
