/*
 * Links a shown interstitial's lifecycle back to the caller's AdActionListener and to the shared
 * manager state. Dismissal and show failure both clear interstitialAd and isAdShowing and stamp
 * AdTimer.lastAdTime. For placements other than "Splash" they then preload the next ad with the
 * dashboard unit id; for "Splash" they log an analytics event instead. The listener gets
 * onAdAction after the impression and onAdFinished(action) on a show failure. On dismissal it gets
 * onAdFinished("false"), but only when pendingShowFlag is "true".
 */
package ads2

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import ads2.InterstitialAdManager.AdActionListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp

/**
 * action is the value handed back to the listener, and placement chooses between splash analytics
 * and preloading.
 */
class InterstitialShowCallback(private val activity: Activity, private val callback: AdActionListener, private val placement: String, private val action: String) : FullScreenContentCallback() {

    @SuppressLint("SuspiciousIndentation")
    override fun onAdDismissedFullScreenContent() {
        // These are cleared before the loadAd call below, because loadAd returns early while an ad
        // is still held.
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isAdShowing = false
        AdTimer.lastAdTime = SystemClock.elapsedRealtime()

            // On the splash path no new ad is requested by this callback; only the close event is
            // logged.
            if (placement == "Splash") {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val analyticsBundle = Bundle()
                try {
                    firebaseAnalytics.logEvent("splash_int_close_tp", analyticsBundle)
                    Log.d("tp_event_1", "splash_int_close_tp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {

                InterstitialAdManager.InterstitialLoader.loadAd(
                    activity,
                    MyApp.prefHelper.dashboardInt.toString(),
                    ""
                )
            }


        // The flag is a string, and only the exact value "true" triggers the callback. It is reset
        // to "false" first, so a later dismissal does not fire it again. When the flag is not set,
        // dismissal notifies the listener of nothing.
        if (InterstitialAdManager.pendingShowFlag == "true") {
            InterstitialAdManager.pendingShowFlag = "false"
            callback.onAdFinished("false")
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isAdShowing = false
        // On a show failure the listener is always notified with action, before the ad
        // timer is updated.
        callback.onAdFinished(action)

        AdTimer.lastAdTime = SystemClock.elapsedRealtime()

            if (placement == "Splash") {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val analyticsBundle = Bundle()
                try {
                    firebaseAnalytics.logEvent("splash_int_fail_Show_tp", analyticsBundle)
                    Log.d("tp_event_1", "splash_int_fail_Show_tp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {

                InterstitialAdManager.InterstitialLoader.loadAd(
                    activity,
                    MyApp.prefHelper.dashboardInt.toString(),
                    ""
                )
            }


    }

    override fun onAdImpression() {
        super.onAdImpression()
        // 100 ms after the impression, the listener gets onAdAction(action) on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ callback.onAdAction(action) }, 100)
    }

    override fun onAdShowedFullScreenContent() {
        // Marks an ad as on screen, so showAd returns at once through onAdFinished instead of
        // starting another ad.
        InterstitialAdManager.isAdShowing = true


            if (placement == "Splash") {
                // Set only for the splash placement; other placements leave splashShown unchanged.
                AdTimer.splashShown = true
                val eventName = "splash_int_Show" + "_" + "tp"
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val analyticsBundle = Bundle()
                try {
                    firebaseAnalytics.logEvent(eventName, analyticsBundle)
                    Log.d("tp_event_1", eventName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


    }
}
