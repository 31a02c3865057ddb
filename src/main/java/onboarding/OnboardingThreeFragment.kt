/*
 * Shows the third onboarding page: it inflates the layout, requires a fixed set of views to be
 * present, and keeps the ad containers in an OnboardingBinding. After the view is created, it logs
 * a page-three analytics event once, using a flag shared through OnBoardingOneFragment. Then,
 * unless prefHelper reports a purchase, an integer read from shared preferences chooses between a
 * native ad in a small or large frame and a banner ad. onAttach must run before onViewCreated,
 * because the analytics and ad calls use the Activity captured there, and the ad calls read the
 * containers that onCreateView stored.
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

import loading.LoadingBinding
import ui.binding.OnboardingBinding

class OnboardingThreeFragment: BaseActivity() {
    /**
     * Stays null until onCreateView succeeds. The ad code reads it only through safe calls, so a
     * null binding means no ad is requested.
     */
    private var binding: OnboardingBinding ?= null
    /**
     * Set in onAttach. Because it is lateinit, reading it before onAttach has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        activity = context as Activity
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated with no parent and attachToRoot false, so the layout is not attached here. The
        // caller adds the returned root.
        val view = layoutInflater.inflate(R.layout.fragment_three, null, false)
        val id = R.id.adLayoutMain
        // Each lookup sits inside the previous check, so the first missing view in this order
        // decides which id the exception names. Each else branch reads the id declared in its own
        // block.
        val adLayoutMain = view.findViewById<RelativeLayout>(id)
        if (adLayoutMain != null) {
            val id = R.id.bannerAd
            val bannerAd = view.findViewById<FrameLayout>(id)
            if (bannerAd != null) {
                val id = R.id.bannerAdLayout
                val bannerAdLayout = view.findViewById<ConstraintLayout>(id)
                if (bannerAdLayout != null) {
                    val id = R.id.banner_loading
                    val bannerLoading = view.findViewById<View>(id)
                    if (bannerLoading != null) {
                        // Binds the included loading layout. Its root is later passed to the
                        // banner loader as the loading view.
                        val bannerLoadingBinding = LoadingBinding.bind(bannerLoading)
                        val id = R.id.bottomSmall
                        val bottomSmall = view.findViewById<ConstraintLayout>(id)
                        if (bottomSmall != null) {
                            val id = R.id.centerLayout
                            val centerLayout = view.findViewById<RelativeLayout>(id)
                            if (centerLayout != null) {
                                val id = R.id.content
                                val content = view.findViewById<TextView>(id)
                                if (content != null) {
                                    val id = R.id.frame
                                    val frame = view.findViewById<FrameLayout>(id)
                                    if (frame != null) {
                                        val id = R.id.frameLarge
                                        val frameLarge = view.findViewById<FrameLayout>(id)
                                        if (frameLarge != null) {
                                            val id = R.id.heading
                                            val heading = view.findViewById<TextView>(id)
                                            if (heading != null) {
                                                // The layout's root must be a ConstraintLayout.
                                                // Otherwise this cast throws ClassCastException
                                                // before playIcon is looked up.
                                                val root = view as ConstraintLayout
                                                val id = R.id.playIcon
                                                val playIcon = view.findViewById<ImageView>(id)
                                                if (playIcon != null) {
                                                    val id = R.id.viewid
                                                    val viewid = view.findViewById<FrameLayout>(id)
                                                    if (viewid != null) {
                                                        val id = R.id.viewidLarge
                                                        val viewidLarge = view.findViewById<FrameLayout>(id)
                                                        if (viewidLarge != null) {
                                                             // Only the ad frames, the native views and the
                                                             // banner loading view are kept. adLayoutMain,
                                                             // bottomSmall, centerLayout, content, heading and
                                                             // playIcon must exist but are not stored.
                                                             binding = OnboardingBinding(
                                                                root,
                                                                bannerAd,
                                                                bannerLoadingBinding,
                                                                frame,
                                                                frameLarge,
                                                                viewid,
                                                                viewidLarge)
                                                            return root
                                                        } else {
                                                            // getResourceName turns the numeric id into its
                                                            // package:type/name form for the message, for
                                                            // example ending in id/viewidLarge.
                                                            val missingId =
                                                                view.resources.getResourceName(id)
                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                        }
                                                    } else {
                                                        val missingId =
                                                            view.resources.getResourceName(id)
                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                    }
                                                } else {
                                                    val missingId =
                                                        view.resources.getResourceName(id)
                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                }
                                            } else {
                                                val missingId =
                                                    view.resources.getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: $missingId")
                                            }
                                        } else {
                                            val missingId = view.resources.getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: $missingId")
                                        }
                                    } else {
                                        val missingId = view.resources.getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: $missingId")
                                    }
                                } else {
                                    val missingId = view.resources.getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: $missingId")
                                }
                            } else {
                                val missingId = view.resources.getResourceName(id)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }
                        } else {
                            val missingId = view.resources.getResourceName(id)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }
                    } else {
                        val missingId = view.resources.getResourceName(id)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                } else {
                    val missingId = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            } else {
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        } else {
            // This outermost branch reports adLayoutMain, the first view checked.
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is read and set through the OnBoardingOneFragment class, so every instance
        // shares it. Once one page-three view has logged, recreating the page logs nothing more.
        if (OnBoardingOneFragment.pageThreeLogged == false) {
            OnBoardingOneFragment.pageThreeLogged = true

            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            // The event is sent with an empty bundle, so it carries no parameters.
            val bundle = Bundle()
            // Any exception from logging is printed and swallowed, so the ad setup below still
            // runs.
            try {
                mFirebaseAnalytics.logEvent("onboarding_three_tp", bundle)
                Log.d("tp_event_1", "onboarding_three_tp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Ads are requested only when isAppPurchased returns false.
        if(!prefHelper.isAppPurchased()){
            Log.d("TAG123", "loadNativeAd: 3 ")
            if (!prefHelper.isAppPurchased()){
                val preferences = prefHelper.prefs!!
                // Defaults to 1 when the key is absent. A value of 1 shows a native ad, 2 a banner
                // with true as the fifth argument, and 3 a banner with false there. Any other
                // value, for example 0 or 4, matches no branch, so no ad is requested.
                val control = preferences.getInt("setOnboardNatBannerThreeControl",1)
                when(control){
                    1->{
                        // When isAppPurchased returns true here, the onboard-one settings held by
                        // prefHelper are used. Otherwise the page-three keys are read from
                        // preferences.
                        if (prefHelper.isAppPurchased()) {
                            // When onboardNativeOneFull is false, the small frame and viewId are
                            // used and the last argument is false. When it is true, the large pair
                            // is used and the last argument is true.
                            if (!prefHelper.onboardNativeOneFull) {
                                // let runs only when both binding and viewId are non-null, so
                                // binding?.frame!! reads from a binding that is known to exist.
                                binding?.viewId?.let {
                                    NativeAdLoader().showOnboardOneAd( activity,
                                        binding?.frame!!, prefHelper.onboardNativeOne.toString(), it, prefHelper.onboardNativeOneCtaInt, prefHelper.isOnboardNativeOneLoading,false)
                                }
                            } else {
                                binding?.viewIdLarge?.let {
                                    NativeAdLoader().showOnboardOneAd( activity,
                                        binding?.frameLarge!!, prefHelper.onboardNativeOne.toString(), it, prefHelper.onboardNativeOneCtaInt, prefHelper.isOnboardNativeOneLoading,true)
                                }
                            }
                        } else {
                            // setOnboardNativeThreeFull defaults to true, so with the key absent
                            // the large frame and viewIdLarge are used and the last argument is
                            // true.
                            if (!preferences.getBoolean("setOnboardNativeThreeFull",true)) {
                               binding?.viewId?.let {
                                   // The ad unit string defaults to "", so the !! passes when the
                                   // key is missing. The CTA value defaults to 2 and the loading
                                   // flag defaults to true.
                                   NativeAdLoader().showOnboardThreeAd(
                                       activity,binding?.frame!!, preferences.getString("setOnboardNativeThree", "")!!, it,  preferences.getInt("setOnboardNativeThreeCtaInt",2),
                                       preferences.getBoolean("setOnboardNativeThreeLoading",true),false)
                                }
                            } else {
                                binding?.viewIdLarge?.let {
                                    NativeAdLoader().showOnboardThreeAd(
                                        activity,binding?.frameLarge!!, preferences.getString("setOnboardNativeThree", "")!!, it,preferences.getInt("setOnboardNativeThreeCtaInt",2),
                                        preferences.getBoolean(
                                            "setOnboardNativeThreeLoading",true),true)
                                }
                            }
                        }
                    }
                    2->{
                        // The banner follows the same purchase choice. With a purchase it uses
                        // prefHelper's onboard-one banner id labelled OnboardOne. Otherwise it
                        // uses setOnboardThreeBanner labelled OnboardThree.
                        if (prefHelper.isAppPurchased()){
                           binding?.let {
                               BannerAdLoader().loadBanner(activity, it.bannerAd, prefHelper.getOnboardOneBanner().toString(),
                                   it.bannerLoading.root, true, "OnboardOne", false)
                           }

                        }else{
                            binding?.let {
                                BannerAdLoader().loadBanner(activity, it.bannerAd, preferences.getString("setOnboardThreeBanner", "")!!, it.bannerLoading.root,
                                    true, "OnboardThree", false)
                            }
                        }
                    }
                    3->{
                        // Loads the same page-three banner as control 2's non-purchase path but
                        // passes false as the fifth argument. apply exposes bannerAd and
                        // bannerLoading directly from the binding.
                        binding?.apply {
                            BannerAdLoader().loadBanner(activity, bannerAd, preferences.getString("setOnboardThreeBanner", "")!!,
                                bannerLoading.root, false, "OnboardThree", false)
                        }
                    }
                }

            }
        }



    }

}
