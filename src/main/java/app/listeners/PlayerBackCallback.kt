/*
 * Forwards every back press to the player activity's onBackAction; the callback starts enabled, so
 * presses are consumed.
 */
package app.listeners

import androidx.activity.OnBackPressedCallback
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PlayerActivity

class PlayerBackCallback(
    private val activity: PlayerActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.onBackAction()
    }
}
