/*
 * Suspends for three seconds, then makes the supplied RelativeLayout visible.
 */
package app.listeners

import android.view.View
import android.widget.RelativeLayout
import kotlinx.coroutines.delay

class PremiumViewWeeklyShowDelay(private val layout: RelativeLayout) {

    suspend fun show() {
        delay(3000)
        layout.visibility = View.VISIBLE
    }
}
