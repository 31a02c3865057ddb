/*
 * Handles back in the trip planner. It logs an analytics event, marks back as the pending action,
 * and asks the activity to show an interstitial that is governed by the stored trip planner
 * control value.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripPlannerActivity

class TripPlannerBackCallback(
    private val activity: TripPlannerActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.activity)
        try {
            val bundle = Bundle()
            firebaseAnalytics.logEvent("onBackTrip_tp", bundle)
            Log.d("tp_event_1", "onBackTrip_tp")
        } catch (e: Exception) {
            // Logging failures are printed and ignored so that the back handling below still runs.
            e.printStackTrace()
        }
        // The back is recorded as pendingAction before showInterstitial receives the stored
        // trip planner control.
        activity.pendingAction = "onBackPressed"
        activity.showInterstitial(MyApp.prefHelper.dashboardTripPlannerControl)
    }
}
