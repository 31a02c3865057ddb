/*
 * Created enabled, so while registered it takes every back press in place of the default back
 * handling.
 */
package app.listeners

import androidx.activity.OnBackPressedCallback
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LanguageActivity

/** Back on the language screen goes back without storing a choice (the screen's backPressed flag). */
class LanguageBackCallback(private val fragment: LanguageActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The flag is already true when applySelectedLanguage runs.
        fragment.backPressed = true
        fragment.applySelectedLanguage()
    }
}
