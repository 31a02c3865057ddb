package app.listeners

import android.view.View
import android.widget.RelativeLayout
import kotlinx.coroutines.delay

/**
 * Shows the close button after 3000 ms; cancelling during the delay leaves it unchanged.
 */
suspend fun premiumLifetimeCoroutine(closeButton: RelativeLayout) {
    delay(3000)
    closeButton.visibility = View.VISIBLE
}
