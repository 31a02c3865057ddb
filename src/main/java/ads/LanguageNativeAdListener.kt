/*
 * Load-result callbacks for the language screen's native ad slot, made of a placeholder, a frame
 * for the ad and a shimmer. Each callback gets the analytics instance from the activity, records
 * an event, and only then changes visibility. The ad content itself is never touched here; this
 * class only decides which of the three views take space.
 */
package ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Switches the ad slot's views on the outcome of a native ad load, and logs each outcome as an
 * analytics event first.
 */
class LanguageNativeAdListener(
    val activity: Activity,
    val mediator: NativeAdLoader,val placeholderView: RelativeLayout,
    val adContainer: FrameLayout,
    val shimmerLayout: ConstraintLayout
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        // The event is sent with an empty Bundle, so only its name reaches analytics.
        val bundle = Bundle()
        // Analytics errors are caught and printed, so they never stop the visibility changes
        // below.
        try {
            firebaseAnalytics.logEvent("language_native_fail_tp", bundle)
            Log.d("tp_event_1", "language_native_fail_tp")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d(
            "NativeMediation",
            "onAdFailedToLoad: nativeAd"
        )
        // The message and the numeric code go out as separate lines, after the plain marker line.
        Log.d(
            "NativeMediation",
            "onAdFailedToLoad: " + loadAdError.message
        )
        Log.d(
            "NativeMediation",
            "onAdFailedToLoad: " + loadAdError.code
        )
        // On failure all three views go GONE, so the slot takes no layout space.
        placeholderView.visibility = View.GONE
        adContainer.visibility = View.GONE
        shimmerLayout.visibility = View.GONE
    }

    /**
     * The base callback runs first, then the same order as the failure path: analytics, then
     * views.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        try {
            // The success event name mirrors the failure one, with load in place of fail.
            firebaseAnalytics.logEvent("language_native_load_tp", bundle)
            Log.d("tp_event_1", "language_native_load_tp")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The placeholder gives way to the ad; shimmerLayout is left as it was.
        placeholderView.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
        Log.d(
            "NativeMediation",
            "onAdLoaded: nativeAd "
        )
    }
}
