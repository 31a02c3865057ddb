/*
 * On a true loading flag, runs the trip history activity's pending action, then resets loading to
 * false if the view model exists.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripHistoryActivity

class TripHistoryObserver(
    private val activity: TripHistoryActivity
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.handlePendingAction()
            activity.viewModel?.setLoading(false)
        }
    }
}
