/*
 * Handles the splash native ad's load result. Each outcome logs a Firebase Analytics event with an
 * empty parameter bundle and then toggles the placeholder and the ad container. A success also
 * sets splashNativeLoaded, which is reached through the NativeAdLoader type rather than the
 * mediator instance, so it is state shared with other code.
 */
package ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

class SplashNativeAdListener(
    val activity: Activity,
    val mediator: NativeAdLoader,
    val placeholder: RelativeLayout,
    val adContainer: FrameLayout,
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

        // Analytics errors are caught and printed so they cannot stop the view updates below.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val eventParams = Bundle()
        try {
            firebaseAnalytics.logEvent("splash_native_fail_tp", eventParams)
            Log.d("tp_event_1", "splash_native_fail_tp")
        }catch (e: Exception){
            e.printStackTrace()
        }

        Log.d("NativeMediation", "onAdFailedToLoad: nativeAd")
        Log.d("NativeMediation", "onAdFailedToLoad: ${loadAdError.message}")
        Log.d("NativeMediation", "onAdFailedToLoad: ${loadAdError.code}")
//                if failed native advertisement

        placeholder.visibility = View.GONE
        // GONE rather than INVISIBLE, so both views give up their layout space when no ad is
        // shown.
        adContainer.visibility = View.GONE
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val eventParams = Bundle()
        try {
            firebaseAnalytics.logEvent("splash_native_load_tp", eventParams)
            Log.d("tp_event_1", "splash_native_load_tp")
        }catch (e: Exception){
            e.printStackTrace()
        }
        NativeAdLoader.splashNativeLoaded = true
        placeholder.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
        Log.d("NativeMediation", "onAdLoaded: nativeAd ")

    }


}
