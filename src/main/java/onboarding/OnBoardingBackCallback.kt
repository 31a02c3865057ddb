package onboarding

import androidx.activity.l_2

/** Callback that is enabled on creation and does nothing when triggered. */
class OnBoardingBackCallback : l_2(true) {
    /**
     * The body is empty, so triggering this callback has no effect.
     */
    override fun a() {
    }
}
