package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

/** The paywall's delays in ms (P_0 default, P_1 lifetime offer, P_2 offer, P_3 weekly), 3 s as in the fragment. */
object Constants {
    const val P_0 = 3000L
    const val P_1 = 3000L
    const val P_2 = 3000L
    const val P_3 = 3000L
}
