/*
 * When true arrives, sets the booking view model's loading state to false and then refreshes the
 * player; false is ignored.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PlayerActivity

class PlayerStateObserver(
    private val activity: PlayerActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.getBookingViewModel()?.loadingState.value = false
            activity.refreshPlayer()
        }
    }
}
