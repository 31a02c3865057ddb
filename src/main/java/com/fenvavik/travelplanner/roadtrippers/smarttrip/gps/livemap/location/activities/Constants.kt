/*
 * Collects the paywall delays as compile-time millisecond constants; const values are inlined at
 * each use, so callers pick up a change only when rebuilt.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

/**
 * The paywall activity's delays in ms, 3 s as in the fragment: before the default and offer layouts bind their
 * views again, and before the lifetime offer and weekly layouts show close.
 */
object Constants {
    const val DEFAULT_REBIND_DELAY_MS = 3000L
    const val LIFETIME_CLOSE_DELAY_MS = 3000L
    const val OFFER_REBIND_DELAY_MS = 3000L
    const val WEEKLY_CLOSE_DELAY_MS = 3000L
}
