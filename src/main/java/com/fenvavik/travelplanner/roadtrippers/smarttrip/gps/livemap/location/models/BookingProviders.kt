/*
 * Plain data holder for a booking provider's name, its website and a favourite flag.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models

data class BookingProviders(var mProviderName: String, var mProviderWebsite: String, var mFavCam: Boolean)
