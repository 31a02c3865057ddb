package app.listeners

import androidx.activity.OnBackPressedCallback

/**
 * Enabled on creation, so back presses are consumed while registered.
 */
class NoOpBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Empty to block back press
    }
}
