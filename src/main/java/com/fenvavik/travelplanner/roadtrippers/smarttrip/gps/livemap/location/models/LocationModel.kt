/*
 * Mutable data holder for a named, described place with string coordinates.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models

data class LocationModel(
    var pName: String,
    var pDesc: String,
    var pLat: String,
    var pLong: String
)
