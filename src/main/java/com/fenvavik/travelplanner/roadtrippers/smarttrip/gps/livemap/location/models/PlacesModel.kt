/*
 * Holds a place name and string coordinates; it is a plain class, so equality is by reference.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models

class PlacesModel(
    var name: String,
    var lat: String,
    var lng: String
)
