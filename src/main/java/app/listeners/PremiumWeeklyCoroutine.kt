package app.listeners

import android.view.View
import android.widget.RelativeLayout
import kotlinx.coroutines.delay

/**
 * Makes the layout visible after 3000 ms; cancelling during the delay leaves it unchanged.
 */
suspend fun premiumWeeklyCoroutine(layout: RelativeLayout) {
    delay(3000)
    layout.visibility = View.VISIBLE
}
