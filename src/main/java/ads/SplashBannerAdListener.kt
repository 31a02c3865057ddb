/*
 * Places a splash banner AdView in its host FrameLayout on load and records the outcome twice: a
 * loaded flag in BannerAdLoader and a Firebase Analytics event for success or failure. On failure
 * the host and placeholder are hidden. Analytics errors are caught and printed, and the visibility
 * changes run before the analytics call.
 */
package ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

class SplashBannerAdListener(val container: FrameLayout,
                             val adView:AdView,
                             val placeholderView: ConstraintLayout,
                             val activity: Activity,
                             val mediator:BannerAdLoader): AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("BannerMediation",adError.toString())
        placeholderView.visibility = View.GONE
        container.visibility = View.GONE
        // The event bundle is empty, so only the event name tells this failure apart from the load
        // event logged in onAdLoaded.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        var bundle = Bundle()
        try {
            firebaseAnalytics.logEvent("splash_banner_fail_tp", bundle)
            Log.d("tp_event_1","splash_banner_fail_tp")
        }catch (e:Exception){
            e.printStackTrace()
        }
        Log.d("BannerMediation", "onAdFailedToLoad")
    }

    override fun onAdLoaded() {
        container.removeAllViews()
        container.addView(adView)
        // Set only on a successful load. Nothing in this listener resets it on failure.
        BannerAdLoader.splashBannerLoaded = true
        placeholderView.visibility = View.GONE
        container.visibility = View.VISIBLE
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        var bundle = Bundle()
        try {
            firebaseAnalytics.logEvent("splash_banner_load_tp", bundle)
            Log.d("tp_event_1","splash_banner_load_tp")
        }catch (e:Exception){
            e.printStackTrace()
        }
        Log.d("BannerMediation", "onAdLoadedSplash")
    }
}
