package onboarding

import androidx.activity.OnBackPressedCallback

/** Callback that is enabled on creation and does nothing when triggered. */
class OnBoardingBackCallback : OnBackPressedCallback(true) {
    /**
     * The body is empty, so triggering this callback has no effect.
     */
    override fun handleOnBackPressed() {
    }
}
