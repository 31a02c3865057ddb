package ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import utils.hide
import utils.isNetworkAvailable
import utils.show

/**
 * Loads and renders native ads for fixed placements, each placement with its own loaded-ad class,
 * listeners and cache slot.
 */
class NativeAdLoader {

    companion object {

        /**
         * These fields live in the companion object, so every NativeAdLoader instance shares them.
         */
        var splashNativeLoaded = false
        /**
         * There is one cached ad per placement. When a slot is non-null, its loader renders that
         * ad again instead of requesting a new one.
         */
        @JvmField
        var cachedAdLanguage: com.google.android.gms.ads.nativead.NativeAd? = null
        @JvmField
        var cachedAdMain: com.google.android.gms.ads.nativead.NativeAd? = null
        @JvmField
        var cachedAdSecondary: com.google.android.gms.ads.nativead.NativeAd? = null
        @JvmField
        var cachedAdOnboardOne: com.google.android.gms.ads.nativead.NativeAd? = null
        @JvmField
        var cachedAdOnboardTwo: com.google.android.gms.ads.nativead.NativeAd? = null
        @JvmField
        var cachedAdOnboardThree: com.google.android.gms.ads.nativead.NativeAd? = null
        @JvmField
        var cachedAdSplash: com.google.android.gms.ads.nativead.NativeAd? = null
        /**
         * Binds a loaded ad to a NativeAdView. showMedia only switches the media view between
         * VISIBLE and GONE.
         */
        @JvmStatic
        fun populateAdView(
            nativeAd: NativeAd,
            adView: NativeAdView,
            showMedia: Boolean
        ) {

            adView.mediaView = adView.findViewById(R.id.ad_media)
            // The headline is the one asset cast without a null check below, so every layout used
            // here must contain ad_headline as a TextView.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            (adView.headlineView as TextView).text = nativeAd.headline
            // Media content is attached even when showMedia is false; the view is only hidden, not
            // emptied.
            adView.mediaView?.mediaContent = nativeAd.mediaContent

            if (showMedia) {
                adView.mediaView?.visibility = View.VISIBLE
            } else {
                adView.mediaView?.visibility = View.GONE
            }


            // Missing text assets use INVISIBLE so their space is kept and the layout does not
            // shift. The icon below uses GONE and collapses.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {

                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }

            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }

            // starRating is a Double; it is read again with !! after the null check and narrowed
            // to Float for the RatingBar.
            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE

            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }

            // setNativeAd runs only after every asset view is assigned and filled, so the ad is
            // bound to the final set of asset views and texts.
            adView.setNativeAd(nativeAd)

            // videoController is null when the ad has no media content, and the callbacks are attached only
            // when it has video.
            val videoController = nativeAd.mediaContent?.videoController


            if (videoController != null && videoController.hasVideoContent()) {
                videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                }

            }


            // After this block only the call-to-action and icon keep their default clickability;
            // every other asset view is made non-clickable.
            try {
                adView.mediaView?.isClickable = false
                adView.mediaView?.isClickable = false
                adView.advertiserView?.isClickable = false
                adView.storeView?.isClickable = false
                adView.starRatingView?.isClickable = false
                adView.priceView?.isClickable = false
                adView.bodyView?.isClickable = false
                adView.headlineView?.isClickable = false
            } catch (e: java.lang.NullPointerException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }


        }

        // Unknown layout types fall back to the small banner 4 CTA layout.
        @JvmStatic
        fun inflateAdLayout(mActivity: Activity, layoutType: Int): NativeAdView {

            // Each inflated layout's root must be a NativeAdView, or the cast throws
            // ClassCastException.
            return when (layoutType) {

                1 -> {
                    // With a null root, the XML root's layout attributes are not applied here; the
                    // view gets default params when added to the container.
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView
                }
                2 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_layout_small_banner_2,
                        null
                    ) as NativeAdView
                }
                3 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_layout_small_banner_3,
                        null
                    ) as NativeAdView
                }
                4 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_layout_small_banner_4,
                        null
                    ) as NativeAdView
                }
                5 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_layout_small_banner_btn_down,
                        null
                    ) as NativeAdView
                }
                6 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_layout_small_banner_2_cta,
                        null
                    ) as NativeAdView
                }
                7 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_layout_small_banner_3_cta,
                        null
                    ) as NativeAdView
                }
                8 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_layout_small_banner_4_cta,
                        null
                    ) as NativeAdView
                }
                9 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_layout_small_banner1,
                        null
                    ) as NativeAdView
                }
                10 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_small_native_1_btn_down,
                        null
                    ) as NativeAdView
                }
                11 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_small_native_2_btn_down,
                        null
                    ) as NativeAdView
                }
                12 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_small_native_3_btn_down,
                        null
                    ) as NativeAdView
                }
                13 -> {
                    mActivity.layoutInflater.inflate(
                        R.layout.admob_nav_small_native_4_btn_down,
                        null
                    ) as NativeAdView
                }
                else -> mActivity.layoutInflater.inflate(
                    R.layout.admob_nav_layout_small_banner_4_cta,
                    null
                ) as NativeAdView
            }


        }

    }

    /**
     * Guards run in order: network, purchase state, ad id. Any failing guard hides both the
     * container and the shimmer.
     */
    fun loadMainAd(
        mActivity: Activity,
        adContainer: FrameLayout,
        nativeAdId: String,
        shimmerLayout: ConstraintLayout,
        layoutType: Int
    ) {
        if (mActivity.isNetworkAvailable()) {
            if (!MyApp.PrefHelperAccessor.prefHelper.isAppPurchased()) {

                // Only the exact empty string counts as no id here, so an id of spaces still goes
                // on to the request. showNativeAd uses isBlank instead.
                if (nativeAdId == "") {
                    adContainer.hide()
                    shimmerLayout.hide()
                } else {


                    Log.d("NativeMediation", "loadNativeAdmob: ")
                    var adLoader: AdLoader? = null;
                    // On the request path this method never touches the container or the shimmer,
                    // so the shimmer stays as the caller left it.
                    if (cachedAdMain == null) {
                        val builder = AdLoader.Builder(mActivity, nativeAdId).forNativeAd(
                            MainNativeAdLoadedListener(
                                this, mActivity,
                                layoutType, adContainer
                            )
                        )
                        // Video in the ad starts muted.
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

                        // Layout type 1 puts AdChoices at the bottom right and uses its own
                        // listener; every other type uses top right.
                        if (layoutType == 1) {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                MainNativeAdListener(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            // A new AdLoader and a default AdRequest are built on every uncached
                            // call, and the loader is held only in this local.
                            adLoader?.loadAd(AdRequest.Builder().build())
                        } else {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                MainNativeAdListenerTwo(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())

                        }
                    } else {
                        Log.d("NativeAdsStart", "nativeAdMobNotNull: ")
                        val adView = inflateAdLayout(mActivity, layoutType)
                        // Cached ads for this placement are always rendered without media,
                        // whatever the layout type.
                        populateAdView(cachedAdMain!!, adView, false)
                        // Old views are cleared first, so repeated calls never stack ad views in
                        // the container.
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                        adContainer.show()
                        shimmerLayout.hide()
                    }
                }


            } else {
                adContainer.hide()
                shimmerLayout.hide()
            }
        } else {
            adContainer.hide()
            shimmerLayout.hide()
        }
    }

    /**
     * Same flow as loadMainAd, using the secondary cache slot and its own loaded-ad class and
     * listeners.
     */
    fun loadSecondaryAd(
        mActivity: Activity,
        adContainer: FrameLayout,
        nativeAdId: String,
        shimmerLayout: ConstraintLayout,
        layoutType: Int
    ) {
        if (mActivity.isNetworkAvailable()) {
            if (!MyApp.PrefHelperAccessor.prefHelper.isAppPurchased()) {

                if (nativeAdId == "") {
                    adContainer.hide()
                    shimmerLayout.hide()
                } else {


                    Log.d("NativeMediation", "loadNativeAdmob: ")
                    var adLoader: AdLoader? = null;
                    if (cachedAdSecondary == null) {
                        val builder = AdLoader.Builder(mActivity, nativeAdId).forNativeAd(
                            SecondaryNativeAdLoadedListener(
                                this, mActivity,
                                layoutType, adContainer
                            )
                        )
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

                        if (layoutType == 1) {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                SecondaryNativeAdListener(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())
                        } else {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                SecondaryNativeAdListenerTwo(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())

                        }
                    } else {
                        Log.d("NativeAdsStart", "nativeAdMobNotNull: ")
                        val adView = inflateAdLayout(
                            mActivity, layoutType
                        )
                        populateAdView(cachedAdSecondary!!, adView, false)
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                        adContainer.show()
                        shimmerLayout.hide()
                    }
                }


            } else {
                adContainer.hide()
                shimmerLayout.hide()
            }
        } else {
            adContainer.hide()
            shimmerLayout.hide()

        }

    }

    /**
     * This loader checks neither network, purchase state nor an empty id. showNativeAd runs those
     * checks before calling it.
     */
    fun loadLanguageAd(
        mActivity: Activity,
        shimmerLayout: ConstraintLayout,
        adContainer: FrameLayout,
        nativeAdId: String,
        placeholderView: RelativeLayout,
        layoutType: Int
    ) {

        // The analytics event is logged only before a new request, never when a cached ad is
        // reused.
        if (cachedAdLanguage == null) {

            val firebaseAnalytics = FirebaseAnalytics.getInstance(mActivity)
            val bundle = Bundle()
            // A failing analytics call is printed and does not stop the ad request.
            try {
                firebaseAnalytics.logEvent("language_native_call_tp", bundle)
                Log.d("tp_event_1", "language_native_call_tp")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }


            var adLoader: AdLoader? = null;
            val builder = AdLoader.Builder(mActivity, nativeAdId).forNativeAd(
                LanguageNativeAdLoadedListener(
                    this, mActivity,
                    layoutType, adContainer
                )
            )
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()


            if (layoutType == 1) {
                val adOptions = NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                    .setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                adLoader = builder.withAdListener(
                    LanguageNativeAdListener(
                        mActivity,
                        this,
                        placeholderView,
                        adContainer,
                        shimmerLayout
                    )
                )?.build()
                adLoader?.loadAd(AdRequest.Builder().build())
            } else {
                val adOptions = NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                adLoader = builder.withAdListener(
                    LanguageNativeAdListenerTwo(
                        mActivity,
                        this,
                        placeholderView,
                        adContainer,
                        shimmerLayout
                    )
                )?.build()
                adLoader?.loadAd(AdRequest.Builder().build())

            }

        } else {
            Log.d("NativeAdsStart", "nativeAdMobNotNull: ")
            // The cached path leaves the views as a fresh load does: the loading placeholder
            // placeholderView gives way to the ad.
            val adView = inflateAdLayout(mActivity, layoutType)
            populateAdView(cachedAdLanguage!!, adView, false)
            adContainer.removeAllViews()
            adContainer.addView(adView)
            placeholderView.visibility = View.GONE
            adContainer.visibility = View.VISIBLE

        }
    }

    /**
     * showMedia goes both to the loaded-ad handler and to the cached render, so the flag applies
     * on either path.
     */
    fun loadOnboardOneAd(
        mActivity: Activity, adContainer: FrameLayout, nativeAdId: String,
        shimmerLayout: FrameLayout, layoutType: Int, showMedia: Boolean
    ) {
        Log.d("NativeMediation", "loadNativeAdmobOnboardOne: ")
        if (mActivity.isNetworkAvailable()) {
            if (!MyApp.PrefHelperAccessor.prefHelper.isAppPurchased()) {

                if (nativeAdId == "") {
                    Log.d("NativeMediation", "loadNativeAdmobOnboardOne: adMobId == null ")
                    adContainer.hide()
                    shimmerLayout.hide()
                } else {


                    Log.d("NativeMediation", "loadNativeAdmob: ")
                    var adLoader: AdLoader? = null;
                    if (cachedAdOnboardOne == null) {
                        val builder = AdLoader.Builder(mActivity, nativeAdId).forNativeAd(
                            OnboardOneNativeAdLoadedListener(
                                this, mActivity,
                                layoutType, showMedia, adContainer
                            )
                        )
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

                        if (layoutType == 1) {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                OnboardOneNativeAdListener(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())
                        } else {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                OnboardOneNativeAdListenerTwo(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())

                        }
                    } else {
                        Log.d("NativeAdsStart", "nativeAdMobNotNull: ")
                        val adView = inflateAdLayout(mActivity, layoutType)
                        populateAdView(cachedAdOnboardOne!!, adView, showMedia)
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                        adContainer.show()
                        shimmerLayout.hide()
                    }
                }


            } else {
                Log.d("NativeMediation", "loadNativeAdmobOnboardOne: adMobId == null ")
                adContainer.hide()
                shimmerLayout.hide()
            }
        } else {
            adContainer.hide()
            shimmerLayout.hide()
        }
    }

    /**
     * Same flow as loadOnboardOneAd, using the third onboarding cache slot.
     */
    fun loadOnboardThreeAd(
        mActivity: Activity, adContainer: FrameLayout, nativeAdId: String,
        shimmerLayout: FrameLayout, layoutType: Int, showMedia: Boolean
    ) {
        Log.d("NativeMediation", "loadNativeAdmobOnboardThree: ")

        if (mActivity.isNetworkAvailable()) {
            if (!MyApp.PrefHelperAccessor.prefHelper.isAppPurchased()) {

                if (nativeAdId == "") {
                    adContainer.hide()
                    shimmerLayout.hide()
                } else {


                    Log.d("NativeMediation", "loadNativeAdmob: ")
                    var adLoader: AdLoader? = null;
                    if (cachedAdOnboardThree == null) {
                        val builder = AdLoader.Builder(mActivity, nativeAdId).forNativeAd(
                            OnboardThreeNativeAdLoadedListener(
                                this, mActivity,
                                layoutType, showMedia, adContainer
                            )
                        )
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

                        if (layoutType == 1) {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                OnboardThreeNativeAdListener(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())
                        } else {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                OnboardThreeNativeAdListenerTwo(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())

                        }
                    } else {
                        Log.d("NativeAdsStart", "nativeAdMobNotNull: ")
                        val adView = inflateAdLayout(mActivity, layoutType)
                        populateAdView(cachedAdOnboardThree!!, adView, showMedia)
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                        adContainer.show()
                        shimmerLayout.hide()
                    }
                }


            } else {
                adContainer.hide()
                shimmerLayout.hide()
            }
        } else {
            adContainer.hide()
            shimmerLayout.hide()
        }
    }

    /**
     * Same flow as loadOnboardOneAd, using the second onboarding cache slot.
     */
    fun loadOnboardTwoAd(
        mActivity: Activity,
        adContainer: FrameLayout,
        nativeAdId: String,
        shimmerLayout: FrameLayout,
        layoutType: Int,
        showMedia: Boolean
    ) {
        Log.d("NativeMediation", "loadNativeAdmobOnboardTwo: ")
        if (mActivity.isNetworkAvailable()) {

            if (!MyApp.PrefHelperAccessor.prefHelper.isAppPurchased()) {

                if (nativeAdId == "") {

                    adContainer.hide()
                    shimmerLayout.hide()

                } else {


                    Log.d("NativeMediation", "loadNativeAdmob: ")
                    var adLoader: AdLoader? = null;
                    if (cachedAdOnboardTwo == null) {
                        val builder = AdLoader.Builder(mActivity, nativeAdId).forNativeAd(
                            OnboardTwoNativeAdLoadedListener(
                                this, mActivity,
                                layoutType, showMedia, adContainer
                            )
                        )
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

                        if (layoutType == 1) {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                OnboardTwoNativeAdListener(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())
                        } else {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                OnboardTwoNativeAdListenerTwo(
                                    this, shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())

                        }

                    } else {
                        Log.d("NativeAdsStart", "nativeAdMobNotNull: ")
                        val adView = inflateAdLayout(mActivity, layoutType)
                        populateAdView(cachedAdOnboardTwo!!, adView, showMedia)
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                        adContainer.show()
                        shimmerLayout.hide()
                    }
                }

            } else {

                adContainer.hide()
                shimmerLayout.hide()

            }

        } else {
            adContainer.hide()
            shimmerLayout.hide()
        }
    }

    /**
     * Same guards as loadMainAd. The shimmer here is a RelativeLayout, and cached ads render
     * without media.
     */
    fun loadSplashAd(
        mActivity: Activity,
        adContainer: FrameLayout,
        nativeAdId: String,
        shimmerLayout: RelativeLayout,
        layoutType: Int
    ) {
        if (mActivity.isNetworkAvailable()) {

            if (!MyApp.PrefHelperAccessor.prefHelper.isAppPurchased()) {

                if (nativeAdId == "") {
                    adContainer.hide()
                    shimmerLayout.hide()
                } else {


                    Log.d("NativeMediation", "loadNativeAdmob: ")
                    var adLoader: AdLoader? = null;
                    if (cachedAdSplash == null) {
                        // The splash analytics event is logged only when a new request is about to
                        // be made.
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(mActivity)
                        val bundle = Bundle()
                        try {
                            firebaseAnalytics.logEvent("splash_native_call_tp", bundle)
                            Log.d("tp_event_1", "splash_native_call_tp")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        val builder = AdLoader.Builder(mActivity, nativeAdId).forNativeAd(
                            SplashNativeAdLoadedListener(
                                this, mActivity,
                                layoutType, adContainer
                            )
                        )
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

                        if (layoutType == 1) {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                SplashNativeAdListener(
                                    mActivity,
                                    this,
                                    shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())
                        } else {
                            val adOptions = NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .setVideoOptions(videoOptions).build()
                            builder.withNativeAdOptions(adOptions)
                            adLoader = builder.withAdListener(
                                SplashNativeAdListenerTwo(
                                    mActivity, this,
                                    shimmerLayout, adContainer
                                )
                            )?.build()
                            adLoader?.loadAd(AdRequest.Builder().build())

                        }
                    } else {
                        Log.d("NativeAdsStart", "nativeAdMobNotNull: ")
                        val adView = inflateAdLayout(mActivity, layoutType)
                        populateAdView(cachedAdSplash!!, adView, false)
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                        shimmerLayout.hide()
                        adContainer.show()
                    }
                }


            } else {
                adContainer.hide()
                shimmerLayout.hide()
            }
        } else {
            adContainer.hide()
            shimmerLayout.hide()
        }
    }


    /**
     * Entry point for the language placement. The whole body is wrapped, so any exception is
     * printed instead of reaching the caller.
     */
    fun showNativeAd(
        mActivity: Activity,
        shimmerLayout: ConstraintLayout,
        adContainer: FrameLayout,
        nativeAdId: String,
        placeholderView: RelativeLayout,
        layoutType: Int,
        showPlaceholder: Boolean
    ) {
        try {


            if (!MyApp.PrefHelperAccessor.prefHelper.isAppPurchased()) {

                if ((mActivity.isNetworkAvailable()).equals(true)) {
                    // A blank id hides only the shimmer; the container and placeholderView keep
                    // their current visibility.
                    if (nativeAdId.isBlank().equals(true)) {
                        shimmerLayout.hide()
                    } else {

                        // The shimmer and the container are shown before the request starts, so
                        // the shimmer covers the wait.
                        shimmerLayout.show()
                        adContainer.show()

                        // showPlaceholder only decides whether placeholderView is shown; it does not
                        // change which ad is loaded.
                        if (showPlaceholder.equals(true))
                            placeholderView.show();
                        else
                            placeholderView.hide();


                        loadLanguageAd(
                            mActivity,
                            shimmerLayout,
                            adContainer,
                            nativeAdId,
                            placeholderView,
                            layoutType
                        )

                    }
                } else {
                    // Without network only the shimmer is hidden; no request is made.
                    shimmerLayout.hide()
                }

            } else {
                // For a purchased app the shimmer is removed and the container is left untouched.
                shimmerLayout.visibility = View.GONE
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * visible only sets the shimmer before loading. The loader still hides it when a guard fails
     * or a cached ad is shown.
     */
    fun showOnboardOneAd(
        mActivity: Activity, adContainer: FrameLayout, nativeAdId: String,
        shimmerLayout: FrameLayout, layoutType: Int, visible: Boolean, showMedia: Boolean
    ) {
        try {

            if (visible) shimmerLayout.visibility = View.VISIBLE else shimmerLayout.visibility =
                View.GONE
            loadOnboardOneAd(
                mActivity,
                adContainer,
                nativeAdId,
                shimmerLayout,
                layoutType,
                showMedia
            )


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Same as showOnboardOneAd, for the third onboarding slot.
     */
    fun showOnboardThreeAd(
        mActivity: Activity, adContainer: FrameLayout, nativeAdId: String,
        shimmerLayout: FrameLayout, layoutType: Int, visible: Boolean, showMedia: Boolean
    ) {

        try {

            if (visible)
                shimmerLayout.visibility = View.VISIBLE
            else
                shimmerLayout.visibility = View.GONE


            loadOnboardThreeAd(
                mActivity,
                adContainer,
                nativeAdId,
                shimmerLayout,
                layoutType,
                showMedia
            )


        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Same as showOnboardOneAd, for the second onboarding slot.
     */
    fun showOnboardTwoAd(
        mActivity: Activity, adContainer: FrameLayout, nativeAdId: String,
        shimmerLayout: FrameLayout, layoutType: Int, visible: Boolean, showMedia: Boolean
    ) {


        try {

            if (visible) shimmerLayout.visibility = View.VISIBLE else shimmerLayout.visibility =
                View.GONE

            loadOnboardTwoAd(
                mActivity, adContainer, nativeAdId,
                shimmerLayout, layoutType, showMedia
            )

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Both views are nullable, and a null container skips loading entirely.
     */
    fun showSplashAd(
        mActivity: Activity, adContainer: FrameLayout?, nativeAdId: String,
        shimmerLayout: RelativeLayout?, layoutType: Int, visible: Boolean
    ) {
        try {

            // Here visible applies to both the container and the shimmer, while the onboarding
            // wrappers set only the shimmer.
            if (visible) {
                adContainer?.visibility = View.VISIBLE
                shimmerLayout?.visibility = View.VISIBLE
            } else {
                shimmerLayout?.visibility = View.GONE
                adContainer?.visibility = View.GONE
            }

            // A non-null container also needs a non-null shimmer. Otherwise the !! throws, the
            // catch below prints it, and no ad is requested.
            if (adContainer != null) {
                loadSplashAd(
                    mActivity,
                    adContainer,
                    nativeAdId,
                    shimmerLayout!!,
                    layoutType
                )
            }


        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
