/*
 * Shared timing state as static fields. @JvmField lets Java read and write them directly, with no
 * accessors. Both times start at 0 and splashShown at false.
 */
package ads2

/**
 * Times of the full-screen ads, on the SystemClock.elapsedRealtime clock: lastAdTime when the last
 * one closed or failed to show (the app-open ad waits timeBaseAdTimer after it), startTime when an
 * interstitial show started. splashShown is set once the splash interstitial has shown.
 */
object AdTimer {
    @JvmField
    var lastAdTime = 0L
    @JvmField
    var startTime = 0L
    @JvmField
    var splashShown = false
}
