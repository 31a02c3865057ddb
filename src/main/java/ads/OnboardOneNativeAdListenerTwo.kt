/*
 * Second callback set for the OnboardOne native slot, matching OnboardOneNativeAdListener. Either
 * outcome removes the shimmer, and only a successful load shows the ad frame.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Shows the ad container once loaded and collapses the whole slot on failure.
 */
class OnboardOneNativeAdListenerTwo(
    val mediator: NativeAdLoader,
    val shimmerLayout: FrameLayout,
    val adContainer: FrameLayout,

    ) : AdListener() {

    /**
     * The failure is written to the log in three lines, then the slot collapses.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("NativeMediation", "onAdFailedToLoad: nativeAd")
        Log.d("NativeMediation", "onAdFailedToLoad: ${loadAdError.message}")
        Log.d("NativeMediation", "onAdFailedToLoad: ${loadAdError.code}")

        // Both views go GONE, so nothing of the slot stays on screen.
        shimmerLayout.visibility = View.GONE

        adContainer.visibility = View.GONE

    }

    override fun onAdLoaded() {
        // The base callback runs first, then the shimmer is swapped for the ad frame.
        super.onAdLoaded()
        shimmerLayout.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
        Log.d("NativeMediation", "onAdLoaded: nativeAd ")
    }
}
