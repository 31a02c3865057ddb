/*
 * Runs the dashboard's pending action only when the observed value is true; false is ignored.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity

class DashBoardResultObserver(
    private val activity: DashBoardActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.runPendingAction()
        }
    }
}
