/*
 * Ends the OnboardTwo native slot's loading state when the ad reports a result. The shimmer always
 * disappears, and the container is shown or collapsed depending on the outcome. No ad content is
 * placed and nothing is stored.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class OnboardTwoNativeAdListener(
    val mediator: NativeAdLoader,
    val shimmerLayout: FrameLayout,
    val container: FrameLayout,
) : AdListener() {

    /**
     * Failure hides both shimmerLayout and container, so the layout keeps no empty slot for the ad.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Three log lines, marker, message and code, precede the collapse.
        Log.d("NativeMediation", "onAdFailedToLoad: nativeAd")
        Log.d("NativeMediation", "onAdFailedToLoad: ${loadAdError.message}")
        Log.d("NativeMediation", "onAdFailedToLoad: ${loadAdError.code}")
//                if failed native advertisement

        shimmerLayout.visibility = View.GONE
        container.visibility = View.GONE
    }

    /**
     * shimmerLayout is hidden on either outcome; only container is shown, and only after a successful
     * load.
     */
    override fun onAdLoaded() {
        // The base callback runs before the visibility switch.
        super.onAdLoaded()
        shimmerLayout.visibility = View.GONE
        container.visibility = View.VISIBLE
        Log.d("NativeMediation", "onAdLoaded: nativeAd ")

    }


}
