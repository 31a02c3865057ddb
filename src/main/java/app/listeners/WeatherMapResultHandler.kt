/*
 * On a true flag, navigates back through the activity, then clears loading in its view model;
 * false does nothing.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.WeatherMapActivity

class WeatherMapResultHandler(private val activity: WeatherMapActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.navigateBack()
            activity.viewModel?.setLoading(false)
        }
    }
}
