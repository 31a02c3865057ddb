/*
 * On true, runs the trip planner's pending action and then turns loading off in its view model;
 * false leaves everything unchanged.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripPlannerActivity

class TripPlannerResultObserver(
    private val activity: TripPlannerActivity
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.handlePendingAction()
            activity.viewModel?.setLoading(false)
        }
    }
}
