package app.listeners

import androidx.activity.OnBackPressedCallback

/**
 * Enabled at construction, so while registered it blocks the default system back behaviour.
 */
class EmptyBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Consumes the back press without further action.
    }
}
