/*
 * Mutable data holder for one language entry: names, code, image value and selection flag.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models

data class LanguagesModel(
    var languageName: String,
    var languageCode: String,
    var nativeLang: String,
    var image: Int,
    var selected: Boolean
)
