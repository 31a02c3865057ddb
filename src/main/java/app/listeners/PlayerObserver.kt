/*
 * On a true loading flag, runs the player activity's pending action, then resets loading to false
 * in its view model.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PlayerActivity

class PlayerObserver(
    private val activity: PlayerActivity
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.handlePendingAction()
            activity.viewModel.setLoading(false)
        }
    }
}
