/*
 * Data holder for a camera entry; every field has a default value, so it can also be created with
 * no arguments.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models

data class CameraModel(var cTitle: String = "", var cId: String ="", var cUrl: String = "", var cCountry: String = "", var cCategory: String = "", var cTime: String ="", var cTimeZone: String = "", var mFavCam: Boolean = false)
