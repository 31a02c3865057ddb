/*
 * Receives the result of the InterstitialAd.load call made by InterstitialLoader.loadAd. A loaded
 * ad is stored in InterstitialAdManager.interstitialAd, where showAd picks it up. A failed load
 * leaves that field null, so a later loadAd call may retry. For the "Splash" placement each
 * outcome is also logged as a Firebase Analytics event, with analytics exceptions caught and
 * printed.
 */
package ads2

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics

class InterstitialLoadCallback(private val placement: String, private val activity: Activity) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("InterstitialAdClass", "onAdFailedToLoad    "+loadAdError.message)
        // Null here means the next showAd call goes through loadAd again instead of showing an ad.
        InterstitialAdManager.interstitialAd = null

            if (placement == "Splash") {
                val eventName = "splash_int_failed" + "_" + "tp"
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

    override fun onAdLoaded(ad: InterstitialAd) {
        Log.d("InterstitialAdClass", "loadInterstitialAdmob:Ad was loaded.")
        // While this field is set, loadAd returns early, so no second request starts until a show
        // callback clears it.
        InterstitialAdManager.interstitialAd = ad


        if (placement == "Splash") {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val analyticsBundle = Bundle()
            try {
                firebaseAnalytics.logEvent("splash_int_load_tp", analyticsBundle)
                Log.d("tp_event_1","splash_int_load_tp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }
}
