/*
 * Back-press handler for the weather map. It logs an onBackWeather_tp analytics event and sets the
 * pending action to "onBackPressed". It then either clears a non-empty search field or calls
 * showAd with the stored weather control value. With text present, the first back press only
 * empties the field, and a second press takes the showAd path.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import android.widget.AutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.WeatherMapActivity

class WeatherBackCallback(private val activity: WeatherMapActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.activity)
        val bundle = Bundle()
        // An analytics failure is printed and does not stop the rest of the back handling.
        try {
            firebaseAnalytics.logEvent("onBackWeather_tp", bundle)
            Log.d("tp_event_1", "onBackWeather_tp")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.pendingAction = "onBackPressed"
        val searchField = activity.binding?.toolbarMainMore?.editText as AutoCompleteTextView?
        // Clear the search text if any, otherwise use the stored weather control setting
        if (searchField?.text != null && searchField.text!!.isNotEmpty()) {
            (activity.binding?.toolbarMainMore?.editText as AutoCompleteTextView?)?.text?.clear()
        } else {
            // Defaults to 0 when the key is absent; prefs is force-unwrapped, so a null prefs
            // throws here.
            val control = MyApp.prefHelper.prefs!!.getInt("setDashboardWeatherControl", 0)
            activity.showAd(control)
        }
    }
}
