/*
 * Shows the first onboarding page. It inflates the page layout, checks that every required child
 * view exists, and keeps the ones it needs in an OnboardingBinding. Once the view exists, it logs
 * a one-time analytics event and fills the ad area. onAttach must run first, because it stores the
 * context as activity, which the analytics call and the ad loaders both use. The ad shown depends
 * on a stored integer control and on prefHelper flags: a small or large native ad, or a banner
 * loaded with one of two flag values. Nothing is loaded while prefHelper reports the app as
 * purchased.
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

class OnBoardingOneFragment : BaseActivity() {
    /**
     * Set in onAttach from the attached context; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    /**
     * Stays null until onCreateView finds every required view, so the binding?.apply blocks below
     * do nothing while it is null.
     */
    var binding: OnboardingBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // pageOneLogged lives in the companion object, so this event is logged at most once per
        // process, however many instances are created.
        if (!pageOneLogged) {
            pageOneLogged = true
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            // A failure while logging is printed and swallowed, so the ad loading below still
            // runs.
            try {
                mFirebaseAnalytics.logEvent("onboarding_one_tp", bundle)
                Log.d("tp_event_1", "onboarding_one_tp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!prefHelper.isAppPurchased()) {
            Log.d("TAG123", "loadNativeAd: 1 ")
            if (!prefHelper.isAppPurchased()) {
                // The stored control value picks the ad type, and an unset key defaults to 2, a
                // banner. Values other than 1, 2 or 3 match no branch and load nothing.
                when (prefHelper.prefs!!.getInt("setOnboardNatBannerOneControl", 2)) {
                    1 -> {
                        Log.d("NativeMediation", "loadNativeAd: ")
                        // When onboardNativeOneFull is false, the native ad goes into the small
                        // frame with showMedia false; otherwise it goes into frameLarge with
                        // showMedia true.
                        if (!prefHelper.onboardNativeOneFull) {
                            binding?.apply {
                                // viewId is passed as the shimmer placeholder, and the ad is
                                // requested only when it is present.
                                val shimmerParent = viewId
                                if (shimmerParent != null) {
                                    val nativeAdLoader = NativeAdLoader()
                                    nativeAdLoader.showOnboardOneAd(
                                        activity,
                                        frame!!,
                                        prefHelper.onboardNativeOne.toString(),
                                        shimmerParent,
                                        prefHelper.onboardNativeOneCtaInt,
                                        prefHelper.isOnboardNativeOneLoading,
                                        showMedia = false
                                    )
                                }
                            }
                        } else {
                            binding?.apply {
                                // Same request as the small case, but it uses the large frame and
                                // placeholder pair and asks for media.
                                val shimmerParent = viewIdLarge
                                if (shimmerParent != null) {
                                    val nativeAdLoader = NativeAdLoader()
                                    nativeAdLoader.showOnboardOneAd(
                                        activity,
                                        frameLarge!!,
                                        prefHelper.onboardNativeOne.toString(),
                                        shimmerParent,
                                        prefHelper.onboardNativeOneCtaInt,
                                        prefHelper.isOnboardNativeOneLoading,
                                        showMedia = true
                                    )
                                }
                            }

                        }
                    }
                    //Banner
                    2 -> {
                        // Banner case: it loads into bannerAd and hands over the loading view's
                        // root, passing true as the fifth argument.
                        binding?.apply {
                        val bannerAdLoader = BannerAdLoader()
                        bannerAdLoader.loadBanner(
                        activity,
                        bannerAd,
                        prefHelper.getOnboardOneBanner().toString(),
                        bannerLoading.root, true, "OnboardOne", false)
                        }

                    }
                    // Identical to case 2 except that the fifth argument is false.
                    3 -> {
                        binding?.apply {
                            val bannerAdLoader = BannerAdLoader()
                            bannerAdLoader.loadBanner(
                                activity,
                                bannerAd,
                                prefHelper.getOnboardOneBanner().toString(),
                                bannerLoading.root, false, "OnboardOne", false)
                        }
                    }

                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the context is not an Activity; onViewCreated
        // depends on this field being set.
        activity = context as Activity
    }

    /**
     * These flags are shared by every instance for the life of the process; only pageOneLogged is
     * read and set here.
     */
    companion object {
        var pageTwoLogged = false
        var pageThreeLogged = false
        var pageOneLogged = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the container argument plays no part in the layout.
        val view: View = layoutInflater.inflate(R.layout.fragment_one, null, false)
        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.adLayoutMain
        // Example: if frame is absent, the chain stops with missingId set to R.id.frame, and the
        // exception names frame even when later views such as frameLarge are also missing.
        val adLayoutMain = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adLayoutMain)
        if (adLayoutMain != null) {
            missingId = R.id.bannerAd
            val bannerAd = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerAd)
            if (bannerAd != null) {
                missingId = R.id.bannerAdLayout
                // Some views (bannerAdLayout, bottomSmall, centerLayout, content, heading,
                // playIcon) are only checked for presence and are not kept in the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bannerAdLayout) != null) {
                    missingId = R.id.banner_loading
                    val bannerLoadingView = ViewBindings.findChildViewById<View>(view, R.id.banner_loading)
                    if (bannerLoadingView != null) {
                        // The loading child gets its own binding, whose root the banner loader
                        // later receives.
                        val bannerLoading = LoadingBinding.bind(bannerLoadingView)
                        missingId = R.id.bottomSmall
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomSmall) != null) {
                            missingId = R.id.centerLayout
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.centerLayout) != null) {
                                missingId = R.id.content
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.content) != null) {
                                    missingId = R.id.frame
                                    val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame)
                                    if (frame != null) {
                                        missingId = R.id.frameLarge
                                        val frameLarge = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLarge)
                                        if (frameLarge != null) {
                                            missingId = R.id.heading
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.heading) != null) {
                                                // The inflated root must be a ConstraintLayout;
                                                // otherwise this cast throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                missingId = R.id.playIcon
                                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.playIcon) != null) {
                                                    missingId = R.id.viewid
                                                    val viewId = ViewBindings.findChildViewById<FrameLayout>(view, R.id.viewid)
                                                    if (viewId != null) {
                                                        missingId = R.id.viewidLarge
                                                        val viewIdLarge = ViewBindings.findChildViewById<FrameLayout>(view, R.id.viewidLarge)
                                                        if (viewIdLarge != null) {
                                                            // Reached only when every check has passed; binding
                                                            // is assigned before the view is returned, so
                                                            // onViewCreated can use it.
                                                            binding = OnboardingBinding(root, bannerAd, bannerLoading, frame,
                                                                frameLarge, viewId, viewIdLarge)
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }
}
