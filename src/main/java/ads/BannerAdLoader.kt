/*
 * Loads Google Mobile Ads banners into a FrameLayout slot for each screen, with a shimmer
 * placeholder next to it. loadBanner checks whether ads may load, the purchase state and the id,
 * hides the shimmer, then dispatches on the type string to one loader per screen. Most loaders
 * keep one AdView per screen in companion fields shared by every instance, so a later call that
 * finds a non-null field moves that view into the new slot instead of requesting a new ad. Splash
 * and collapsible loads make a new AdView on each call and hand it to their listener. Every new
 * AdView is sized by getAdaptiveSize, and each listener also receives this loader.
 */
package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import utils.canLoadAds
import utils.gone

/**
 * The class keeps no instance state of its own; each instance passes itself to every listener it
 * creates.
 */
class BannerAdLoader {

    /**
     * Because these fields live in the companion object, every BannerAdLoader instance reads and
     * writes the same cached views, so a banner made on one screen can be reused by another loader
     * instance.
     */
    companion object {
        /**
         * Each screen field caches that screen's AdView. The field is assigned as soon as the view
         * is created, before its load finishes, and nothing in this class sets it back to null.
         */
        var famousBanner: AdView? = null
        var onboardOneBanner: AdView? = null
        var onboardTwoBanner: AdView? = null
        var onboardThreeBanner: AdView? = null
        var earthCamBanner: AdView? = null
        var premiumCamBanner: AdView? = null
        var dashboardBanner: AdView? = null
        var cam360Banner: AdView? = null
        /**
         * loadCollapsibleBanner keeps its AdView in a local and does not store it in this field.
         */
        var collapsibleBanner: AdView? = null
        var splashBannerLoaded = false

        /**
         * Turns the screen width into density-independent pixels, truncating the fraction, and
         * asks the SDK for an anchored adaptive banner size at that width in the current
         * orientation. For example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
         */
        @SuppressLint("VisibleForTests")
        fun getAdaptiveSize(activity: Activity): AdSize {
            val adWidth: Int
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            // The division is done in Float so the density can scale it, and toInt then drops the
            // fraction. The SDK takes the width in dp, not in raw pixels.
            adWidth = (widthPixels / density).toInt()
            return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }
    }

    /**
     * Entry point that chooses a banner strategy from type. If a gate fails, it hides the slot and
     * returns early. An unknown type hides the shimmer and loads nothing.
     */
    fun loadBanner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout,
        isLoad: Boolean,
        type: String,
        collapsiblePosition: Boolean
    ) {
        // Any Exception thrown by the gate checks or by a loader is printed and swallowed, so the
        // slot keeps whatever visibility it had when the exception was thrown.
        try {
            // Stops when ads can't load, the app is purchased, the id is blank, or the id is "0".
            if (!activity.canLoadAds() || MyApp.prefHelper.isAppPurchased() || id.isBlank() || id == "0") {
                // The log prints the four gate conditions in the same order as the if, so the true
                // value shows which check failed.
                Log.d(
                    "BannerMediation",
                    "loadBanner: ${!activity.canLoadAds()} || ${MyApp.prefHelper.isAppPurchased()} || ${id.isBlank()} || ${id == "0"}"
                )
                // Both views are hidden on the gated path, so the screen shows neither a
                // placeholder nor an empty banner area.
                shimmerLayout.gone()
                bannerLayout.gone()
                return
            }
            // The shimmer is hidden before dispatch for every type, including an unknown one. The
            // loaders set it to GONE again only on their reuse branches.
            shimmerLayout.gone()
            // For the flagged branches, isLoad true takes the cached path, and false takes the
            // collapsible path, anchored at the top when collapsiblePosition is true.
            when (type) {
                "Splash" -> { loadSplashBanner(activity, bannerLayout, id, shimmerLayout) }
                "OnboardOne" -> { loadOnboardOneBanner(activity, bannerLayout, id, shimmerLayout, isLoad, collapsiblePosition) }
                "OnboardTwo" -> { loadOnboardTwoBanner(activity, bannerLayout, id, shimmerLayout, isLoad, collapsiblePosition) }
                "OnboardThree" -> { loadOnboardThreeBanner(activity, bannerLayout, id, shimmerLayout, isLoad, collapsiblePosition) }
                "Dashboard" -> { loadDashboardBanner(activity, bannerLayout, id, shimmerLayout) }
                "Famous" -> { loadFamousBanner(activity, bannerLayout, id, shimmerLayout, isLoad, collapsiblePosition) }
                "EarthCam" -> { loadEarthCamBanner(activity, bannerLayout, id, shimmerLayout, isLoad, collapsiblePosition) }
                "PremiumCam" -> { loadPremiumCamBanner(activity, bannerLayout, id, shimmerLayout, isLoad, collapsiblePosition) }
                "Cam360" -> { loadCam360Banner(activity, bannerLayout, id, shimmerLayout, isLoad, collapsiblePosition) }
            }
        } catch (e: Exception) {
            // A caught failure is only printed; the caller is not told about it.
            e.printStackTrace()
        }
    }

    /**
     * Splash never caches its AdView and ignores isLoad and collapsiblePosition. Each call builds
     * a new view and request, logs an analytics event, loads, and hands the view to
     * SplashBannerAdListener, which decides what to do with it.
     */
    @SuppressLint("VisibleForTests")
    fun loadSplashBanner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout
    ) {
        val adRequest = AdRequest.Builder().build()
        val bannerAdView = AdView(activity)
        bannerAdView.setAdSize(getAdaptiveSize(activity))
        bannerAdView.adUnitId = id
        // The event is sent with an empty Bundle, so it carries only its name.
        val analytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        // Only the analytics logging is wrapped, so an error there is printed and the ad load
        // below still runs.
        try {
            analytics
                .logEvent("splash_banner_call_tp", bundle)
            Log.d("tp_event_1", "splash_banner_call_tp")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The listener is assigned after loadAd is called, not before it.
        bannerAdView.loadAd(adRequest)
        bannerAdView.adListener = SplashBannerAdListener(
            bannerLayout,
            bannerAdView,
            shimmerLayout,
            activity,
            this
        )
    }

    /**
     * With isLoad true, the cached famousBanner is reused if present, or created and loaded if
     * not. With isLoad false, the cache is neither read nor written and a separate collapsible
     * banner is loaded.
     */
    @SuppressLint("VisibleForTests")
    fun loadFamousBanner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout,
        isLoad: Boolean,
        collapsiblePosition: Boolean
    ) {
        // The order of the checks matters here: isLoad is tested before the cache, so a cached
        // banner is not reused when isLoad is false.
        if (isLoad) {
            val existingBanner = famousBanner
            if (existingBanner != null) {
                // Reuse the cached banner, detaching it from its previous parent first
                val parent = existingBanner.parent
                // A View can have only one parent, and addView throws IllegalStateException for a
                // child that already has one. The banner is therefore removed from whichever slot
                // held it last.
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(existingBanner)
                }
                bannerLayout.addView(existingBanner)
                // The listener is pointed at this slot, which now holds the banner: a load that
                // ends later adds the banner here and not to the slot it was first made for.
                existingBanner.adListener = FamousBannerAdListener(bannerLayout, shimmerLayout, this)
                // The slot is shown at once on reuse, whatever the state of the earlier load.
                bannerLayout.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE
            } else {
                // The fresh branch does not add the view to bannerLayout or change visibility
                // here; it only starts the load and attaches the listener.
                val adRequest = AdRequest.Builder().build()
                // The field is set before loadAd, so a second call with isLoad true takes the
                // reuse branch even if this load is still pending or has failed.
                famousBanner = AdView(activity)
                famousBanner?.setAdSize(getAdaptiveSize(activity))
                famousBanner?.adUnitId = id
                famousBanner?.loadAd(adRequest)
                famousBanner?.adListener =
                    FamousBannerAdListener(
                        bannerLayout,
                        shimmerLayout,
                        this
                    )
            }
        } else {
            // The collapsible path builds its own AdView, and famousBanner is left as it was.
            loadCollapsibleBanner(activity, id, bannerLayout, shimmerLayout, collapsiblePosition)
        }
    }

    /**
     * Follows the same steps as loadFamousBanner, using onboardOneBanner and
     * OnboardOneBannerAdListener, and adds logging on each branch.
     */
    @SuppressLint("VisibleForTests")
    fun loadOnboardOneBanner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout,
        isLoad: Boolean,
        collapsiblePosition: Boolean
    ) {

        // These logs share the BannerMediation tag with the gate log in loadBanner, so the whole
        // path can be filtered together.
        Log.d("BannerMediation", "loadBannerAdmobObOne: ")
        if (isLoad) {
            val existingBanner = onboardOneBanner
            if (existingBanner != null) {
                Log.d("BannerMediation", "loadBannerAdmobObOne: != null ")
                val parent = existingBanner.parent
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(existingBanner)
                }
                bannerLayout.addView(existingBanner)
                existingBanner.adListener = OnboardOneBannerAdListener(bannerLayout, shimmerLayout, this)
                bannerLayout.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE
            } else {
                Log.d("BannerMediation", "loadBannerAdmobObOne: == null ")

                val adRequest = AdRequest.Builder().build()
                onboardOneBanner = AdView(activity)
                onboardOneBanner?.setAdSize(getAdaptiveSize(activity))
                onboardOneBanner?.adUnitId = id
                onboardOneBanner?.loadAd(adRequest)
                onboardOneBanner?.adListener =
                    OnboardOneBannerAdListener(
                        bannerLayout,
                        shimmerLayout,
                        this
                    )
            }
        } else {
            loadCollapsibleBanner(activity, id, bannerLayout, shimmerLayout, collapsiblePosition)
        }
    }

    /**
     * Same steps as loadFamousBanner, using the onboardTwoBanner cache and
     * OnboardTwoBannerAdListener.
     */
    @SuppressLint("VisibleForTests")
    fun loadOnboardTwoBanner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout,
        isLoad: Boolean,
        collapsiblePosition: Boolean
    ) {

        Log.d("BannerMediation", "loadBannerAdmobObTwo: ")
        if (isLoad) {
            val existingBanner = onboardTwoBanner
            if (existingBanner != null) {
                val parent = existingBanner.parent
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(existingBanner)
                }
                bannerLayout.addView(existingBanner)
                existingBanner.adListener = OnboardTwoBannerAdListener(bannerLayout, shimmerLayout, this)
                bannerLayout.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE
            } else {
                val adRequest = AdRequest.Builder().build()
                onboardTwoBanner = AdView(activity)
                onboardTwoBanner?.setAdSize(getAdaptiveSize(activity))
                onboardTwoBanner?.adUnitId = id
                onboardTwoBanner?.loadAd(adRequest)
                onboardTwoBanner?.adListener =
                    OnboardTwoBannerAdListener(bannerLayout, shimmerLayout, this)
            }
        } else {
            loadCollapsibleBanner(activity, id, bannerLayout, shimmerLayout, collapsiblePosition)
        }
    }


    /**
     * Same steps as loadFamousBanner, using the onboardThreeBanner cache and
     * OnboardThreeBannerAdListener.
     */
    @SuppressLint("VisibleForTests")
    fun loadOnboardThreeBanner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout,
        isLoad: Boolean,
        collapsiblePosition: Boolean
    ) {
        Log.d("BannerMediation", "loadBannerAdmobObThree: ")
        if (isLoad) {
            val existingBanner = onboardThreeBanner
            if (existingBanner != null) {
                val parent = existingBanner.parent
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(existingBanner)
                }
                bannerLayout.addView(existingBanner)
                existingBanner.adListener = OnboardThreeBannerAdListener(bannerLayout, shimmerLayout, this)
                bannerLayout.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE
            } else {
                val adRequest = AdRequest.Builder().build()
                onboardThreeBanner = AdView(activity)
                onboardThreeBanner?.setAdSize(getAdaptiveSize(activity))
                onboardThreeBanner?.adUnitId = id
                onboardThreeBanner?.loadAd(adRequest)
                onboardThreeBanner?.adListener =
                    OnboardThreeBannerAdListener(bannerLayout, shimmerLayout, this)
            }
        } else {
            loadCollapsibleBanner(activity, id, bannerLayout, shimmerLayout, collapsiblePosition)
        }
    }

    /**
     * Same steps as loadFamousBanner, using the earthCamBanner cache and EarthBannerAdListener.
     */
    @SuppressLint("VisibleForTests")
    fun loadEarthCamBanner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout,
        isLoad: Boolean,
        collapsiblePosition: Boolean
    ) {
        if (isLoad) {
            val existingBanner = earthCamBanner
            if (existingBanner != null) {
                val parent = existingBanner.parent
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(existingBanner)
                }
                bannerLayout.addView(existingBanner)
                existingBanner.adListener = EarthBannerAdListener(bannerLayout, shimmerLayout, this)
                bannerLayout.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE
            } else {
                val adRequest = AdRequest.Builder().build()
                earthCamBanner = AdView(activity)
                earthCamBanner?.setAdSize(getAdaptiveSize(activity))
                earthCamBanner?.adUnitId = id
                earthCamBanner?.loadAd(adRequest)
                earthCamBanner?.adListener =
                    EarthBannerAdListener(
                        bannerLayout,
                        shimmerLayout,
                        this
                    )
            }
        } else {
            loadCollapsibleBanner(activity, id, bannerLayout, shimmerLayout, collapsiblePosition)
        }
    }

    /**
     * The checks run in a different order here: the cache is tested before isLoad. A cached
     * premiumCamBanner is therefore reused even when isLoad is false, and isLoad only matters when
     * nothing is cached.
     */
    @SuppressLint("VisibleForTests")
    fun loadPremiumCamBanner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout,
        isLoad: Boolean,
        collapsiblePosition: Boolean
    ) {
        val existingBanner = premiumCamBanner
        if (existingBanner != null) {
            val parent = existingBanner.parent
            if (parent != null) {
                (parent as? ViewGroup)?.removeView(existingBanner)
            }
            bannerLayout.addView(existingBanner)
            existingBanner.adListener = PremiumBannerAdListener(bannerLayout, shimmerLayout, this)
            bannerLayout.visibility = View.VISIBLE
            shimmerLayout.visibility = View.GONE
        } else if (isLoad) {
            val adRequest = AdRequest.Builder().build()
            premiumCamBanner = AdView(activity)
            premiumCamBanner?.setAdSize(getAdaptiveSize(activity))
            premiumCamBanner?.adUnitId = id
            premiumCamBanner?.loadAd(adRequest)
            premiumCamBanner?.adListener =
                PremiumBannerAdListener(
                    bannerLayout,
                    shimmerLayout,
                    this
                )
        } else {
            // Reached only when nothing is cached and isLoad is false, so the collapsible banner
            // is used just while the cache is empty.
            loadCollapsibleBanner(activity, id, bannerLayout, shimmerLayout, collapsiblePosition)
        }
    }

    /**
     * Dashboard takes no isLoad or collapsiblePosition. It always reuses dashboardBanner when it
     * is set, otherwise creates and loads it, and never falls back to a collapsible banner.
     */
    @SuppressLint("VisibleForTests")
    fun loadDashboardBanner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout
    ) {
        val existingBanner = dashboardBanner
        if (existingBanner != null) {
            val parent = existingBanner.parent
            if (parent != null) {
                (parent as? ViewGroup)?.removeView(existingBanner)
            }
            bannerLayout.addView(existingBanner)
            existingBanner.adListener = DashboardBannerAdListener(bannerLayout, shimmerLayout, this)
            bannerLayout.visibility = View.VISIBLE
            shimmerLayout.visibility = View.GONE
        } else {
            val adRequest = AdRequest.Builder().build()
            dashboardBanner = AdView(activity)
            dashboardBanner?.setAdSize(getAdaptiveSize(activity))
            dashboardBanner?.adUnitId = id
            dashboardBanner?.loadAd(adRequest)
            dashboardBanner?.adListener =
                DashboardBannerAdListener(
                    bannerLayout,
                    shimmerLayout,
                    this
                )
        }
    }

    /**
     * Same steps as loadFamousBanner, using the cam360Banner cache and Cam360BannerAdListener.
     */
    @SuppressLint("VisibleForTests")
    fun loadCam360Banner(
        activity: Activity,
        bannerLayout: FrameLayout,
        id: String,
        shimmerLayout: ConstraintLayout,
        isLoad: Boolean,
        collapsiblePosition: Boolean
    ) {
        if (isLoad) {
            val existingBanner = cam360Banner
            if (existingBanner != null) {
                val parent = existingBanner.parent
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(existingBanner)
                }
                bannerLayout.addView(existingBanner)
                existingBanner.adListener = Cam360BannerAdListener(bannerLayout, shimmerLayout, this)
                bannerLayout.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE
            } else {
                val adRequest = AdRequest.Builder().build()
                cam360Banner = AdView(activity)
                cam360Banner?.setAdSize(getAdaptiveSize(activity))
                cam360Banner?.adUnitId = id
                cam360Banner?.loadAd(adRequest)
                cam360Banner?.adListener =
                    Cam360BannerAdListener(bannerLayout, shimmerLayout, this)
            }
        } else {
            loadCollapsibleBanner(activity, id, bannerLayout, shimmerLayout, collapsiblePosition)
        }
    }

    /**
     * Every call creates a new, uncached AdView. Its placement in bannerLayout and the slot's
     * visibility are left to CollapsibleBannerAdListener, which receives the view.
     */
    fun loadCollapsibleBanner(
        activity: Activity,
        id: String,
        bannerLayout: FrameLayout,
        shimmerLayout: ConstraintLayout,
        collapsiblePosition: Boolean
    ) {
        // AdMob collapsible banner: anchored at the top or at the bottom
        val collapsibleType = if (collapsiblePosition) "top" else "bottom"
        // The collapsible extra is passed to the AdMob adapter as a network extras bundle with the
        // value "top" or "bottom". Without it, the request would load an ordinary adaptive banner.
        val extras = Bundle()
        extras.putString("collapsible", collapsibleType)
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        // The view is sized with the same adaptive size as the cached banners, so the slot's
        // height matches whichever path filled it.
        val bannerAdView = AdView(activity)
        bannerAdView.setAdSize(getAdaptiveSize(activity))
        bannerAdView.adUnitId = id
        bannerAdView.loadAd(adRequest)
        // As in loadSplashBanner, the listener is set after loadAd is called and receives the view
        // it is meant to place.
        bannerAdView.adListener = CollapsibleBannerAdListener(
            bannerLayout,
            bannerAdView,
            shimmerLayout,
            this
        )
    }

}
