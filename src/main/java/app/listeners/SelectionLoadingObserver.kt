/*
 * A function object rather than an Observer, so it can be passed wherever a (Boolean) -> Unit is
 * taken.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SelectionActivity

class SelectionLoadingObserver(
    private val activity: SelectionActivity
) : (Boolean) -> Unit {

    /**
     * On true, runs the pending selection, then resets the flag so it runs once.
     */
    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.handleSelection()
            // Skipped when viewModel is null or when handleSelection throws, and in both cases the
            // flag stays true.
            activity.viewModel?.setLoading(false)
        }
    }
}
