/*
 * Handles back presses on FamousPlacesActivity. It logs the event "onBackFamous_tp" and records
 * "onBackPressed" as the pending action. It then clears a non-empty search input, or otherwise
 * calls showAdForType with the dashboardFamousCamControl preference.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.FamousPlacesActivity

class FamousPlacesBackCallback(
    private val activity: FamousPlacesActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val eventName = "onBackFamous" + "_" + "tp"
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.activity)
        val bundle = Bundle()
        try {
            firebaseAnalytics.logEvent(eventName, bundle)
            Log.d("tp_event_1", eventName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set before either branch, so it already holds "onBackPressed" whenever the activity
        // later reads it.
        activity.pendingAction = "onBackPressed"

        // When the search input has content, the press only clears it. A null binding or input
        // counts as empty and falls through to showAdForType.
        if (activity.binding?.toolbarMainMore?.searchInput?.text?.isNotEmpty() == true) {
            activity.binding?.toolbarMainMore?.searchInput?.text?.clear()
        } else {
            activity.showAdForType(BaseActivity.prefHelper.dashboardFamousCamControl)
        }
    }

}
