/*
 * Runs the booking activity's pending action when it receives true, then sets the view model's
 * loading to false; false does nothing.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingActivity

class BookingResultObserver(
    private val activity: BookingActivity
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.handlePendingAction()
            activity.viewModel?.setLoading(false)
        }
    }
}
