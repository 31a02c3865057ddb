/*
 * Receives a loading flag for FamousPlacesActivity. On true it runs handlePendingAction and then
 * resets loading to false; it ignores false.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.FamousPlacesActivity

class FamousPlacesBooleanHandler(
    private val activity: FamousPlacesActivity
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.handlePendingAction()
            activity.viewModel.setLoading(false)
        }
    }
}
