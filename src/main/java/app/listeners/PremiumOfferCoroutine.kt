/*
 * Suspends rather than blocking, so it must be called from a coroutine and the calling thread
 * stays free during the 3000 ms wait. backButton is read only once the wait is over, so its value
 * at that moment decides.
 */
package app.listeners

import android.view.View
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumFragment
import kotlinx.coroutines.delay

/**
 * Shows the close (bacKButton) after 3000 ms; cancelling during the delay leaves it unchanged, and a null
 * view is skipped.
 */
suspend fun premiumOfferCoroutine(fragment: PremiumFragment) {
    delay(3000)
    fragment.backButton?.visibility = View.VISIBLE
}
