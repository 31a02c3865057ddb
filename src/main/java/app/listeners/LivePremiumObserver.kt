/*
 * When the loading flag arrives as true, runs the camera activity's pending action and then resets
 * loading to false through its view model.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LivePremiumCamActivity

class LivePremiumObserver(
    private val activity: LivePremiumCamActivity
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.handlePendingAction()
            activity.viewModel.setLoading(false)
        }
    }
}
