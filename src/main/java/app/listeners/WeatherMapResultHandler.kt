package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.WeatherMapActivity

class WeatherMapResultHandler(private val activity: WeatherMapActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A false result does nothing, leaving the loading state unchanged.
        if (success) {
            activity.navigateBack()
            activity.viewModel?.setLoading(false)
        }
    }
}
