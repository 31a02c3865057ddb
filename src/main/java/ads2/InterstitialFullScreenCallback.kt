/*
 * Clears the shared interstitial state when a shown ad closes or fails to show, then requests the
 * next ad. Both ending callbacks null InterstitialAdManager.interstitialAd and isAdShowing, stamp
 * AdTimer.lastAdTime, then call loadAd with the dashboard unit id and an empty placement, so no
 * splash analytics fire; no listener is notified here.
 */
package ads2

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp

class InterstitialFullScreenCallback(private val activity: Activity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Nulling first lets loadAd get past its already-loaded check and request a new ad.
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isAdShowing = false
        AdTimer.lastAdTime = SystemClock.elapsedRealtime()

            InterstitialAdManager.InterstitialLoader.loadAd(activity, MyApp.prefHelper.dashboardInt.toString(), "")


        Log.d("12345", "loadInterstitialAdmob:Ad was dismissed.")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isAdShowing = false
        Log.d("12345", "loadInterstitialAdmob:Ad failed to show 11.")
        AdTimer.lastAdTime = SystemClock.elapsedRealtime()

            InterstitialAdManager.InterstitialLoader.loadAd(activity, MyApp.prefHelper.dashboardInt.toString(), "")

    }

    override fun onAdShowedFullScreenContent() {
        // While true, showAd sends callers straight to onAdFinished instead of showing another ad.
        InterstitialAdManager.isAdShowing = true
        Log.d("12345", "loadInterstitialAdmob:Ad showed fullscreen content.")
    }
}
