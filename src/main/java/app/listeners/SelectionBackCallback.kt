/*
 * Takes over back presses on SelectionActivity. Every press records "onBackPressed" as the pending
 * action and then passes MyApp.prefHelper.dashboardTripPlannerControl to activity.handleState.
 */
package app.listeners

import androidx.activity.OnBackPressedCallback
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SelectionActivity

class SelectionBackCallback(
    private val activity: SelectionActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Set first, so pendingAction already reads "onBackPressed" when handleState runs.
        activity.pendingAction = "onBackPressed"
        activity.handleState(MyApp.prefHelper.dashboardTripPlannerControl)
    }
}
