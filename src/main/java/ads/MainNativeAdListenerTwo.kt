/*
 * Second listener for the main screen's native ad slot. Its behaviour matches
 * MainNativeAdListener: the shimmer goes on either outcome, and the ad frame is shown or collapsed
 * depending on the load result. Nothing is stored between callbacks.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class MainNativeAdListenerTwo(
    private val adLoader: NativeAdLoader,
    private val shimmerLayout: ConstraintLayout,
    private val adsLayout: FrameLayout
) : AdListener() {

    /**
     * Hides both the shimmer and the container on failure, so no empty placeholder space remains.
     * The error is only logged.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("NativeMediation", "onAdFailedToLoad: nativeAd")
        Log.d("NativeMediation", "onAdFailedToLoad: ${loadAdError.message}")
        // The numeric code is logged last, on its own line, after the message.
        Log.d("NativeMediation", "onAdFailedToLoad: ${loadAdError.code}")
        shimmerLayout.visibility = View.GONE
        adsLayout.visibility = View.GONE
    }

    /**
     * Hides the shimmer and reveals the container only once the ad has loaded.
     */
    override fun onAdLoaded() {
        // The base callback runs before the visibility changes.
        super.onAdLoaded()
        shimmerLayout.visibility = View.GONE
        adsLayout.visibility = View.VISIBLE
        Log.d("NativeMediation", "onAdLoaded: nativeAd ")
    }

}
