/*
 * On a true flag, has the activity save or delete, then clears loading in its view model; false
 * does nothing.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingDoneActivity

class BookingDoneResultHandler(private val activity: BookingDoneActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.saveOrDelete()
            activity.viewModel?.setLoading(false)
        }
    }
}
