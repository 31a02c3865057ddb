package ads2

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp

class InterstitialAdManager {

    interface AdActionListener {
        fun onAdFinished(action: String)
        fun onAdAction(action: String)
    }

    object InterstitialLoader {
        /**
         * adUnitId is the ad unit id passed to InterstitialAd.load; an empty string or "0"
         * loads nothing.
         */
        fun loadAd(activity: Activity, adUnitId: String, placement: String) {
            try {
                // Purchased users get no load; if the purchase check throws, loading is skipped as
                // well.
                if (MyApp.prefHelper.isAppPurchased() == true) {
                    Log.d("InterstitialAdClass", "App Purchased")
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            if (adUnitId.isEmpty() || adUnitId == "0") {
                return // Ad unit ID is invalid
            }

            // Only one ad is held at a time; the show callbacks clear it on dismissal or failure.
            if (interstitialAd != null) {
                return // Ad already loaded
            }

            Log.d("InterstitialAdClass", "loadInterstitialAdmob:Ad call")
            try {
                // Log that the ad is being loaded
                if (placement == "Splash") {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                    val analyticsBundle = Bundle()
                    try {
                        firebaseAnalytics.logEvent("splash_int_call_tp", analyticsBundle)
                        Log.d("tp_event_1", "splash_int_call_tp")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                val adRequest = AdRequest.Builder().build()

                // The result arrives later in InterstitialLoadCallback, which sets or clears
                // interstitialAd.
                InterstitialAd.load(activity, adUnitId, adRequest, InterstitialLoadCallback(placement, activity))
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Process-wide state shared by the loader and all callbacks.
     */
    companion object {
        @JvmField
        var interstitialAd: InterstitialAd? = null
        @JvmField
        var isAdShowing = false
        var requestCount = 0
        /**
         * Kept as the strings "true" and "false"; InterstitialShowCallback compares it with
         * "true".
         */
        var pendingShowFlag: String = "false"

        /**
         * Shows the held interstitial, then calls back: listener.onAdAction(value) after its
         * impression, onAdFinished(value) if it fails to show. With showLoading the loading layout
         * covers the screen for a second first. When no ad is held (or the app is purchased, or an
         * ad is already on screen) the caller goes on at once through onAdFinished(value), and
         * one is requested with adUnitId for a later call.
         */
        @JvmStatic
        fun showAd(
            activity: Activity,
            loadingLayout: ViewGroup,
            listener: AdActionListener,
            value: String,
            adUnitId: String,
            placement: String,
            showLoading: Boolean
        ) {
            if (MyApp.prefHelper.isAppPurchased() || isAdShowing) {
                listener.onAdFinished(value)
            } else if (interstitialAd == null) {
                InterstitialLoader.loadAd(activity, adUnitId, placement)
                listener.onAdFinished(value)
            } else if (showLoading) {
                loadingLayout.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed(
                    ShowInterstitialWhenReady(loadingLayout, activity, value, listener, placement), 1000
                )
            } else {
                ShowInterstitialRunnable(loadingLayout, activity, value, listener, placement).run()
            }
        }
    }
}
