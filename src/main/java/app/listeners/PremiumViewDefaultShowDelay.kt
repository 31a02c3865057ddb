/*
 * Suspends for three seconds, then shows the activity's loadingView; nothing changes if
 * loadingView is null by then.
 */
package app.listeners

import android.view.View
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumViewActivity
import kotlinx.coroutines.delay

class PremiumViewDefaultShowDelay(private val activity: PremiumViewActivity) {

    suspend fun show() {
        delay(3000)
        activity.loadingView?.visibility = View.VISIBLE
    }
}
