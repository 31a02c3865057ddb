/*
 * Shows the second onboarding page. onAttach keeps the host Activity, and onCreateView inflates
 * the page layout and wraps its views in an OnboardingBinding. onViewCreated then logs a one-time
 * analytics event and, for users who have not purchased, puts either a native ad or a banner ad
 * into the bound containers. The lateinit activity must be set by onAttach before onViewCreated
 * runs, and binding stays null unless every required view was found. Which ad appears, and which
 * unit id and settings it uses, come from values read through prefHelper.
 */
package onboarding

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity

import ads.BannerAdLoader
import ads.NativeAdLoader

import ui.binding.OnboardingBinding

import loading.LoadingBinding

import androidx.viewbinding.ViewBindings

/**
 * Carries the binding from onCreateView to onViewCreated; the ad calls reach its containers
 * through safe calls, so a null binding skips them.
 */
class OnboardTwoFragment : BaseActivity() {

    var binding: OnboardingBinding? = null
    /**
     * Set from the context in onAttach; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The shared flag is set before logging, so the event is sent at most once while
        // OnBoardingOneFragment's companion keeps its value, even if logging throws.
        if (!OnBoardingOneFragment.pageTwoLogged){
            OnBoardingOneFragment.pageTwoLogged = true
            // The analytics instance is taken from the attached Activity, so this relies on
            // onAttach having run first.
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            // An empty Bundle, so the event carries only its name and no parameters.
            val bundle: Bundle = Bundle()
            try {
                firebaseAnalytics.logEvent("onboarding_two_tp", bundle)
                Log.d("tp_event_1", "onboarding_two_tp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Ads are set up only while the app is not purchased; otherwise this page loads no ad.
        if (!prefHelper.isAppPurchased()) {
            Log.d("TAG123", "loadNativeAd: 2 ")
            if (!prefHelper.isAppPurchased()) {
                // 1: native ad, 2 and 3: banner ad
                when (prefHelper.prefs!!.getInt("setOnboardNatBannerTwoControl", 2)) {
                    // Native path: a full flag picks between the small pair (frame with viewId)
                    // and the large pair (frameLarge with viewIdLarge), and the last argument
                    // tells the loader which pair was chosen.
                    1 -> {
                        if (prefHelper.isAppPurchased()) {
                            if (!prefHelper.onboardNativeOneFull) {
                                // let runs only when the binding and its viewId exist; frame is
                                // then unwrapped with !! because the same binding supplied viewId.
                                binding?.viewId?.let {
                                    val nativeAdLoader = NativeAdLoader()
                                    nativeAdLoader.showOnboardOneAd(
                                        activity,
                                        binding?.frame!!,
                                        prefHelper.onboardNativeOne.toString(),
                                        it,
                                        prefHelper.onboardNativeOneCtaInt,
                                        prefHelper.isOnboardNativeOneLoading,
                                        false
                                    )
                                }

                            } else {
                                binding?.viewIdLarge?.let {
                                    val nativeAdLoader = NativeAdLoader()
                                    nativeAdLoader.showOnboardOneAd(
                                        activity,
                                        binding?.frameLarge!!,
                                        prefHelper.onboardNativeOne.toString(),
                                        it,
                                        prefHelper.onboardNativeOneCtaInt,
                                        prefHelper.isOnboardNativeOneLoading,
                                        true
                                    )
                                }
                            }
                        } else {
                            // These settings are read from prefs by key on each call; when unset,
                            // the defaults are a CTA value of 2 and a loading flag of true.
                            if (!prefHelper.prefs!!.getBoolean("setOnboardNativeTwoFull", false)) {
                                binding?.viewId?.let {
                                    val nativeAdLoader = NativeAdLoader()
                                    nativeAdLoader.showOnboardTwoAd(
                                        activity,
                                        binding?.frame!!,
                                        prefHelper.prefs!!.getString("setOnboardNativeTwo", "").toString(),
                                        it,
                                        prefHelper.prefs!!.getInt("setOnboardNativeTwoCtaInt", 2),
                                        prefHelper.prefs!!.getBoolean("setOnboardNativeTwoLoading", true), false)
                                }
                            } else {
                                binding?.viewIdLarge?.let {
                                    val nativeAdLoader = NativeAdLoader()
                                    nativeAdLoader.showOnboardTwoAd(
                                        activity,
                                        binding?.frameLarge!!,
                                        prefHelper.prefs!!.getString("setOnboardNativeTwo", "").toString(),
                                        it,
                                        prefHelper.prefs!!.getInt("setOnboardNativeTwoCtaInt", 2),
                                        prefHelper.prefs!!.getBoolean( "setOnboardNativeTwoLoading", true), true)
                                }
                            }
                        }
                    }

                    // Banner path: both arms load into bannerAd with the root of bannerLoading as
                    // the loading view; they differ only in the unit id and the label passed.
                    2 -> {
                        binding?.let {
                            if (prefHelper.isAppPurchased()) {
                                val bannerAdLoader = BannerAdLoader()
                                bannerAdLoader.loadBanner(activity,  it.bannerAd,   prefHelper.getOnboardOneBanner().toString(),   it.bannerLoading.root,   true,   "OnboardOne", false)
                            } else {
                                val bannerAdLoader = BannerAdLoader()
                                bannerAdLoader.loadBanner(activity,   it.bannerAd,   prefHelper.prefs!!.getString("setOnboardTwoBanner", "").toString(),  it.bannerLoading.root,   true, "OnboardTwo", false)
                            }
                        }
                    }

                    // Same call as the not-purchased arm of case 2, except that the fifth argument
                    // is false instead of true.
                    3 -> {
                        binding?.let {
                            val bannerAdLoader = BannerAdLoader()
                            bannerAdLoader.loadBanner(activity,   it.bannerAd,   prefHelper.prefs!!.getString("setOnboardTwoBanner", "").toString(),  it.bannerLoading.root,   false, "OnboardTwo", false)
                        }
                    }
                }
            }


        }
    }

    /**
     * Runs before onCreateView and onViewCreated; the cast throws ClassCastException if the host
     * context is not an Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the class's own layoutInflater and no parent, so the view is not attached
        // to container and takes no layout params from it.
        val view = layoutInflater.inflate(R.layout.fragment_two, null, false)
        // Id of the first required view that is missing
        val missingId: Int
        // Each required view is looked up in turn, and the first one not found sets missingId and
        // skips the remaining lookups; for example, with adLayoutMain, bannerAd and bannerAdLayout
        // present but banner_loading absent, missingId becomes R.id.banner_loading.
        val adLayoutMain = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adLayoutMain)
        if (adLayoutMain != null) {
            val bannerAd = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerAd)
            if (bannerAd != null) {
                val bannerAdLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bannerAdLayout)
                if (bannerAdLayout != null) {
                    val bannerLoading = ViewBindings.findChildViewById<View>(view, R.id.banner_loading)
                    if (bannerLoading != null) {
                        // The included loading layout gets its own binding so that its root can
                        // later be handed to the banner loader.
                        val loadingBinding = LoadingBinding.bind(bannerLoading)
                        val bottomSmall = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomSmall)
                        if (bottomSmall != null) {
                            val centerLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.centerLayout)
                            if (centerLayout != null) {
                                val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
                                if (content != null) {
                                    val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame)
                                    if (frame != null) {
                                        val frameLarge =
                                            ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLarge)
                                        if (frameLarge != null) {
                                            val heading = ViewBindings.findChildViewById<TextView>(view, R.id.heading)
                                            if (heading != null) {
                                                // A root of any other type throws ClassCastException
                                                // here rather than the missing-view exception below.
                                                val root = view as ConstraintLayout
                                                val playIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.playIcon)
                                                if (playIcon != null) {
                                                    val viewid = ViewBindings.findChildViewById<FrameLayout>(view, R.id.viewid)
                                                    if (viewid != null) {
                                                        val viewidLarge = ViewBindings.findChildViewById<FrameLayout>(view, R.id.viewidLarge)
                                                        if (viewidLarge != null) {
                                                            // Only the root, the two banner views, the two
                                                            // native-ad frames and the two native-ad views are
                                                            // kept; the other lookups only require their views
                                                            // to exist.
                                                            binding = OnboardingBinding(
                                                                root,
                                                                bannerAd,
                                                                loadingBinding,
                                                                frame,
                                                                frameLarge,
                                                                viewid,viewidLarge)
                                                            // Returning here is the only way to avoid the throw
                                                            // below, which every failed lookup falls through to.
                                                            return root
                                                        }
                                                        missingId = R.id.viewidLarge
                                                    } else missingId = R.id.viewid
                                                } else missingId = R.id.playIcon
                                            } else missingId = R.id.heading
                                        } else missingId = R.id.frameLarge
                                    } else missingId = R.id.frame
                                } else missingId = R.id.content
                            } else missingId = R.id.centerLayout
                        } else missingId = R.id.bottomSmall
                    } else missingId = R.id.banner_loading
                } else missingId = R.id.bannerAdLayout
            } else missingId = R.id.bannerAd
        } else missingId = R.id.adLayoutMain
        // The message names the missing view by its full resource name, in the form
        // package:type/entry for missingId.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            )
        )
    }
}
