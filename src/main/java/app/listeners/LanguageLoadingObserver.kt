/*
 * Calls applyLanguageWithAd on every true value it receives; false values do nothing, and this
 * observer never resets the value itself.
 */
package app.listeners

import androidx.lifecycle.Observer
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LanguageActivity

/** Apply turns loading on: the screen then shows its interstitial and applies the language. */
class LanguageLoadingObserver(private val fragment: LanguageActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.applyLanguageWithAd()
        }
    }
}
