/*
 * Builds the onboarding screen: it inflates a pager layout, gathers its child views into a
 * PagerScreenBinding, and then wires a pager adapter, page indicator, page listener and back
 * handler to them. Integers stored in prefHelper.prefs choose which ad appears and which skip
 * controls show, and ads are skipped for purchased users. The binding is filled in onCreateView
 * and read in onViewCreated, and the activity field set in onAttach feeds analytics and the ad
 * loaders, so these callbacks rely on the normal fragment order. Skipping logs an analytics event
 * and navigates to the dashboard, and tearing down the view destroys and clears the shared
 * collapsible banner.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.onboarding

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
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.dotIndicator.DotsIndicator
import ads.BannerAdLoader
import ads.NativeAdLoader
import ui.binding.PagerScreenBinding
import loading.LoadingBinding
import onboarding.OnBoardingBackCallback
import onboarding.OnBoardingPageListener
import onboarding.OnboardingPagerAdapter

class OnBoardingFragment() : BaseActivity() {
    /**
     * The binding is nullable and read through safe calls, so if it were null, every later view
     * step in onViewCreated would be skipped without error.
     */
    var binding: PagerScreenBinding? = null
    lateinit var activity: Activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here. onAttach runs before onViewCreated, so the field is set before analytics and the
        // ad loaders read it.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated through the fragment's own layoutInflater with no parent, so the
        // root's layout params come from the XML alone. The root is later cast to RelativeLayout,
        // so the layout's root must be one.
        val view: View =
        layoutInflater.inflate(R.layout.fragment_on_boarding_view_pager, null, false)

        // Every required child view has to be present in the inflated layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // adLayoutMain, bannerAdLayout, bottomSmall and centerLayout are only checked for
        // presence; none of them is kept in the binding.
        view.findViewById<RelativeLayout?>(R.id.adLayoutMain) ?: throw missingView(R.id.adLayoutMain)
        val bannerAd = view.findViewById<FrameLayout?>(R.id.bannerAd) ?: throw missingView(R.id.bannerAd)
        view.findViewById<ConstraintLayout?>(R.id.bannerAdLayout) ?: throw missingView(R.id.bannerAdLayout)
        val bannerLoading = view.findViewById<View?>(R.id.banner_loading) ?: throw missingView(R.id.banner_loading)
        // LoadingBinding wraps the banner_loading view, and its root is later passed to the banner
        // loader in cases 2 and 3.
        val loadingBinding = LoadingBinding.bind(bannerLoading)
        view.findViewById<ConstraintLayout?>(R.id.bottomSmall) ?: throw missingView(R.id.bottomSmall)
        val btnNext = view.findViewById<ImageView?>(R.id.btnNext) ?: throw missingView(R.id.btnNext)
        val btnNextText = view.findViewById<TextView?>(R.id.btnNextText) ?: throw missingView(R.id.btnNextText)
        view.findViewById<RelativeLayout?>(R.id.centerLayout) ?: throw missingView(R.id.centerLayout)
        val dotLayout = view.findViewById<DotsIndicator?>(R.id.dotLayout) ?: throw missingView(R.id.dotLayout)
        val frame = view.findViewById<FrameLayout?>(R.id.frame) ?: throw missingView(R.id.frame)
        val frameLarge = view.findViewById<FrameLayout?>(R.id.frameLarge) ?: throw missingView(R.id.frameLarge)
        val skip = view.findViewById<TextView?>(R.id.skip) ?: throw missingView(R.id.skip)
        val skipAnimation =
            view.findViewById<LottieAnimationView?>(R.id.skipanimation) ?: throw missingView(R.id.skipanimation)
        val viewPager = view.findViewById<ViewPager2?>(R.id.viewPager) ?: throw missingView(R.id.viewPager)
        val viewId = view.findViewById<FrameLayout?>(R.id.viewid) ?: throw missingView(R.id.viewid)
        val viewIdLarge = view.findViewById<FrameLayout?>(R.id.viewidLarge) ?: throw missingView(R.id.viewidLarge)

        binding = PagerScreenBinding(
            view as RelativeLayout, bannerAd,
            loadingBinding,
            btnNext,
            btnNextText,
            dotLayout,
            frame,
            frameLarge,
            skip,
            skipAnimation,
            viewPager,
            viewId,
            viewIdLarge
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is built from childFragmentManager and this fragment's lifecycle, so the
        // page fragments belong to this fragment rather than to the activity.
        binding?.viewPager?.adapter =
            OnboardingPagerAdapter(childFragmentManager, this.lifecycle)

        val mFirebaseAnalytics =
            FirebaseAnalytics.getInstance(activity)

        // Analytics errors are caught and printed so that the rest of the setup still runs. The
        // event logged here is "onboarding_tp".
        try {
            val eventValue: String = "onboarding" + "_" + "tp"
            mFirebaseAnalytics.logEvent(eventValue, Bundle())
            Log.d("tp_event_1", eventValue)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        if (!prefHelper.isAppPurchased()) {
            // If the key is missing, the value falls back to 2, so by default a banner loads with
            // its fifth argument true. Any value outside 1 to 3 loads no ad.
            val onboardNatBannerType =
                prefHelper.prefs!!.getInt("setOnboardNatBannerOneControl", 2)
            when (onboardNatBannerType) {
                1 -> {
                    Log.d("NativeMediation", "loadNativeAd: ")

                    // The large-frame variant uses the viewid frames and passes true as the last
                    // argument; both variants need the first frame to be non-null.
                    if (!prefHelper.onboardNativeOneFull) {
                        // The let block runs only when the second frame exists. The first frame is
                        // force-unwrapped, so a null frame there throws.
                        binding?.frameLarge?.let {
                            NativeAdLoader().showOnboardOneAd(
                                activity,
                                binding!!.frame!!,
                                (prefHelper.onboardNativeOne).toString(),
                                it,
                                prefHelper.onboardNativeOneCtaInt,
                                prefHelper.isOnboardNativeOneLoading,
                                false
                            )
                        }
                    } else {
                        binding?.viewIdLarge?.let {
                            NativeAdLoader().showOnboardOneAd(
                                activity,
                                binding!!.viewId!!,
                                (prefHelper.onboardNativeOne)
                                    .toString(),
                                it,
                                prefHelper.onboardNativeOneCtaInt,
                                prefHelper.isOnboardNativeOneLoading,
                                true
                            )
                        }
                    }

                }

                2 -> {
                    binding?.let {
                        BannerAdLoader().loadBanner(
                            activity,
                            it.bannerAd,
                            prefHelper.getOnboardOneBanner().toString(),
                            it.bannerLoading.root,
                            true,
                            "OnboardOne",
                            false
                        )
                    }

                }

                // This is the same call as case 2, except that the fifth argument is false.
                3 -> {
                    binding?.let {
                        BannerAdLoader().loadBanner(
                            activity,
                            it.bannerAd,
                            prefHelper.getOnboardOneBanner().toString(),
                            it.bannerLoading.root,
                            false,
                            "OnboardOne",
                            false
                        )
                    }

                }
            }

        }
        // The default is 2. Only case 0 hides views; cases 1 to 3 just make two views visible and
        // leave the rest at their layout visibility. For example, type 3 shows skipAnimation and
        // btnNext, while skip and btnNextText keep their XML visibility. Unknown values change
        // nothing.
        val skipButtonType = prefHelper.prefs!!.getInt("setOnboardSkipBtn", 2)
        when (skipButtonType) {
            0 -> {
                binding?.skip?.visibility = View.GONE
                binding?.btnNextText?.visibility = View.GONE
                binding?.skipAnimation?.visibility = View.GONE
                binding?.btnNext?.visibility = View.VISIBLE
            }

            1 -> {
                binding?.skip?.visibility = View.VISIBLE
                binding?.btnNextText?.visibility = View.VISIBLE
            }

            2 -> {
                binding?.skipAnimation?.visibility = View.VISIBLE
                binding?.btnNextText?.visibility = View.VISIBLE
            }

            3 -> {
                binding?.skipAnimation?.visibility = View.VISIBLE
                binding?.btnNext?.visibility = View.VISIBLE
            }
        }
        // Both the skip text and the skipAnimation close onboarding, so whichever the skip type
        // shows acts as the skip control.
        binding?.skip?.setOnClickListener {
            closeOnboarding()
        }
        binding?.skipAnimation?.setOnClickListener {
            closeOnboarding()

        }


        // The indicator is attached only when both it and the pager exist, and only after the
        // adapter has been set on the pager.
        binding?.dotLayout?.let { dotIndicator ->
            binding?.viewPager?.let { viewPager ->
                dotIndicator.setViewPager2(viewPager)
            }
        }
        // The page-change listener is constructed with this fragment instance.
        binding?.viewPager?.registerOnPageChangeCallback(OnBoardingPageListener(this))
        // The callback is registered with viewLifecycleOwner, so the dispatcher removes it when
        // this view is destroyed. A recreated view therefore adds a fresh callback instead of
        // stacking duplicates.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            OnBoardingBackCallback()
        )
    }


    /**
     * Logs "onboarding_close_tp" first, then tries to navigate to the dashboard. Because both the
     * skip text and the animation call this, repeated taps can reach it more than once.
     */
    fun closeOnboarding() {
        val eventName =
            "onboarding_close" + "_" + "tp"
        val mFirebaseAnalytics =
            FirebaseAnalytics.getInstance(activity)

        try {
            mFirebaseAnalytics.logEvent(eventName, Bundle())
            Log.d("tp_event_1", "$eventName")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Navigate only while the fragment is attached and resumed
        if (isAdded && isResumed) {
            try {
                val currentDestination =
                    NavHostFragment.findNavController(this).currentDestination
                // The current-destination check stops a later tap, made after navigation has left
                // this screen, from running an action the new destination does not define, which
                // would throw IllegalArgumentException.
                if (currentDestination != null && currentDestination.id == R.id.onBoardingFragment) {
                    view?.let {
                        it.findNavController().navigate(
                            R.id.action_onBoardingFragment_to_dashBoardActivity,
                            null
                        )
                    }
                }
            } catch (e: NullPointerException) {
                // Every navigation error is printed and swallowed, so a failed skip leaves the
                // user on onboarding instead of crashing.
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        // super runs first. The banner cleanup below runs whichever ad type was chosen, and it
        // does nothing when collapsibleBanner is already null.
        super.onDestroyView()
        Log.d("BannerMediation", "destroyBanner: ")
        // collapsibleBanner is shared through the companion of BannerAdLoader, so it is detached from
        // its parent before being destroyed and then cleared so no later screen reuses a destroyed
        // view.
        if (BannerAdLoader.collapsibleBanner?.parent != null) {
            (BannerAdLoader.collapsibleBanner?.parent as ViewGroup).removeView(BannerAdLoader.collapsibleBanner)
        }
        BannerAdLoader.collapsibleBanner?.destroy()
        BannerAdLoader.collapsibleBanner = null

    }
}
