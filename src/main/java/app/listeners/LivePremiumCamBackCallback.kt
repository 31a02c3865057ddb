/*
 * Turns back presses on the live camera screen either into clearing the search input or into a
 * call to showAdForType. Both paths record "onBackPressed" in pendingAction. Example: with "park"
 * typed, the first press clears it and the second reaches showAdForType.
 */
package app.listeners

import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LivePremiumCamActivity

/**
 * Enabled from creation, so it takes every back press.
 */
class LivePremiumCamBackCallback(
    private val activity: LivePremiumCamActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.pendingAction = "onBackPressed"

        val editText = activity.binding?.toolbarMainMore?.searchInput as EditText?
        val text = editText?.text
        // A non-empty search field is cleared first. Only when it is empty or missing does the
        // interstitial check (showAdForType) follow. pendingAction is set either way.
        if (text != null && text.length > 0) {
            text.clear()
        } else {
            // prefHelper is read through BaseActivity's static field on each press, so a changed
            // preference applies to the next press.
            activity.showAdForType(BaseActivity.prefHelper.dashboardLiveCameraControl)
        }
    }
}
