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

import ui.binding.OnboardTwoBinding

import loading.LoadingBinding

import views.ViewFinder

class OnboardTwoFragment : BaseActivity() {

    var binding: OnboardTwoBinding? = null
    lateinit var activity: Activity

    /**
     * Runs after onAttach, so activity is set here. Every ad call below goes through binding,
     * which is non-null only when onCreateView found all required views.
     */
    override fun onViewCreated(view: View) {
        // The shared flag is set before logging, so the event is sent at most once while
        // OnboardingEvents keeps its value, even if logging throws.
        if (!OnboardingEvents.nativeAdShown){
            OnboardingEvents.nativeAdShown = true
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle: Bundle = Bundle()
            try {
                firebaseAnalytics.a(bundle, "onboarding_two_tp")
                Log.d("tp_event_1", "onboarding_two_tp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Ads are set up only when isAdEnabled() returns false and isBannerHidden() also returns
        // false; otherwise this page loads no ad.
        if (!appConfig.isAdEnabled()) {
            Log.d("TAG123", "loadNativeAd: 2 ")
            if (!appConfig.isBannerHidden()) {
                // 1: native ad, 2 and 3: banner ad
                when (appConfig.prefs!!.getInt("setOnboardNatBannerTwoControl", 2)) {
                    1 -> {
                        if (appConfig.isAdEnabled()) {
                            if (!appConfig.isLargeLayout()) {
                                // The let block runs only when the view exists, so binding is
                                // non-null inside it.
                                binding?.viewId?.let {
                                    val nativeAdLoader = NativeAdLoader()
                                    nativeAdLoader.showOnboardOneAd(
                                        activity,
                                        binding?.frame!!,
                                        appConfig.getNativeAdId().toString(),
                                        it,
                                        appConfig.getNativeAdLimit(),
                                        appConfig.isNativeLoading(),
                                        false
                                    )
                                }

                            } else {
                                binding?.viewIdLarge?.let {
                                    val nativeAdLoader = NativeAdLoader()
                                    nativeAdLoader.showOnboardOneAd(
                                        activity,
                                        binding?.frameLarge!!,
                                        appConfig.getNativeAdId().toString(),
                                        it,
                                        appConfig.getNativeAdLimit(),
                                        appConfig.isNativeLoading(),
                                        true
                                    )
                                }
                            }
                        } else {
                            // A true setOnboardNativeTwoFull switches to frameLarge and
                            // viewIdLarge. The final argument is false for the small pair and true
                            // for the large pair.
                            if (!appConfig.prefs!!.getBoolean("setOnboardNativeTwoFull", false)) {
                                binding?.viewId?.let {
                                    val nativeAdLoader = NativeAdLoader()
                                    // Unit id, CTA value and loading flag come from prefs. An
                                    // absent id becomes an empty string, the CTA value defaults to
                                    // 2 and loading defaults to true.
                                    nativeAdLoader.showOnboardTwoAd(
                                        activity,
                                        binding?.frame!!,
                                        appConfig.prefs!!.getString("setOnboardNativeTwo", "").toString(),
                                        it,
                                        appConfig.prefs!!.getInt("setOnboardNativeTwoCtaInt", 2),
                                        appConfig.prefs!!.getBoolean("setOnboardNativeTwoLoading", true), false)
                                }
                            } else {
                                binding?.viewIdLarge?.let {
                                    val nativeAdLoader = NativeAdLoader()
                                    nativeAdLoader.showOnboardTwoAd(
                                        activity,
                                        binding?.frameLarge!!,
                                        appConfig.prefs!!.getString("setOnboardNativeTwo", "").toString(),
                                        it,
                                        appConfig.prefs!!.getInt("setOnboardNativeTwoCtaInt", 2),
                                        appConfig.prefs!!.getBoolean( "setOnboardNativeTwoLoading", true), true)
                                }
                            }
                        }
                    }

                    // Case 2 passes true as the fifth argument to loadBanner. Case 3 passes false
                    // and always reads setOnboardTwoBanner.
                    2 -> {
                        binding?.let {
                            if (appConfig.isAdEnabled()) {
                                val bannerAdLoader = BannerAdLoader()
                                bannerAdLoader.loadBanner(activity,  it.bannerAd,   appConfig.getOnboardOneAdId().toString(),   it.bannerLoading.root,   true,   "OnboardOne", false)
                            } else {
                                val bannerAdLoader = BannerAdLoader()
                                bannerAdLoader.loadBanner(activity,   it.bannerAd,   appConfig.prefs!!.getString("setOnboardTwoBanner", "").toString(),  it.bannerLoading.root,   true, "OnboardTwo", false)
                            }
                        }
                    }

                    3 -> {
                        binding?.let {
                            val bannerAdLoader = BannerAdLoader()
                            bannerAdLoader.loadBanner(activity,   it.bannerAd,   appConfig.prefs!!.getString("setOnboardTwoBanner", "").toString(),  it.bannerLoading.root,   false, "OnboardTwo", false)
                        }
                    }
                }
            }


        }
    }

    /**
     * The context must be an Activity; any other Context makes the cast throw ClassCastException.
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
        // Inflates with no parent, so container is not used and the root's XML layout params are
        // not resolved against it.
        val view = layoutInflater.inflate(R.layout.fragment_two, null, false)
        // Id of the first required view that is missing
        val sid: Int
        // Views are checked in this order, and the first missing one is the one reported. Several
        // of them are only checked for presence and are not kept in the binding.
        val adLayoutMain = ViewFinder.findChildView(R.id.adLayoutMain, view) as RelativeLayout?
        if (adLayoutMain != null) {
            val bannerAd = ViewFinder.findChildView(R.id.bannerAd, view) as FrameLayout?
            if (bannerAd != null) {
                val bannerAdLayout = ViewFinder.findChildView(R.id.bannerAdLayout, view) as ConstraintLayout?
                if (bannerAdLayout != null) {
                    val bannerLoading = ViewFinder.findChildView(R.id.banner_loading, view)
                    if (bannerLoading != null) {
                        val loadingBinding = LoadingBinding.bind(bannerLoading)
                        val bottomSmall = ViewFinder.findChildView(R.id.bottomSmall, view) as ConstraintLayout?
                        if (bottomSmall != null) {
                            val centerLayout = ViewFinder.findChildView(R.id.centerLayout, view) as RelativeLayout?
                            if (centerLayout != null) {
                                val content = ViewFinder.findChildView(com.applovin.sdk.R.id.content, view) as TextView?
                                if (content != null) {
                                    val frame = ViewFinder.findChildView(R.id.frame, view) as FrameLayout?
                                    if (frame != null) {
                                        val frameLarge =
                                            ViewFinder.findChildView(R.id.frameLarge, view) as FrameLayout?
                                        if (frameLarge != null) {
                                            val heading = ViewFinder.findChildView(R.id.heading, view) as TextView?
                                            if (heading != null) {
                                                // The layout root must be a ConstraintLayout or this
                                                // cast throws.
                                                val parent = view as ConstraintLayout
                                                val playIcon = ViewFinder.findChildView(R.id.playIcon, view) as ImageView?
                                                if (playIcon != null) {
                                                    val viewid = ViewFinder.findChildView(R.id.viewid, view) as FrameLayout?
                                                    if (viewid != null) {
                                                        val viewidLarge = ViewFinder.findChildView(R.id.viewidLarge, view) as FrameLayout?
                                                        if (viewidLarge != null) {
                                                            binding = OnboardTwoBinding(
                                                                parent,
                                                                bannerAd,
                                                                loadingBinding,
                                                                frame,
                                                                frameLarge,
                                                                viewid,viewidLarge)
                                                            // This return is reached only after every required
                                                            // view was found. Any miss falls through to the
                                                            // throw.
                                                            return parent
                                                        }
                                                        sid = R.id.viewidLarge
                                                    } else sid = R.id.viewid
                                                } else sid = R.id.playIcon
                                            } else sid = R.id.heading
                                        } else sid = R.id.frameLarge
                                    } else sid = R.id.frame
                                } else sid = com.applovin.sdk.R.id.content
                            } else sid = R.id.centerLayout
                        } else sid = R.id.bottomSmall
                    } else sid = R.id.banner_loading
                } else sid = R.id.bannerAdLayout
            } else sid = R.id.bannerAd
        } else sid = R.id.adLayoutMain
        // The message names the missing view by its full resource name, in the form
        // package:type/entry for sid.
        throw NullPointerException(
            "Missing required view with ID: ".concat(
                view.resources.getResourceName(sid)
            )
        )
    }
}
