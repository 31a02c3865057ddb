/*
 * Runs the app's dashboard screen through fragment-style view callbacks. onCreateView binds the
 * layout by hand into ActivityDashBoardBinding. onViewCreated then loads ads, shows the remove-ads
 * pop-up once, wires the click handlers and logs an analytics event. Each tile, the toolbar's left
 * icon and the system back press store a key in btnClicked and call handleMenuOption(2). For
 * non-purchasers that hands off to InterstitialAdManager.showAd; for purchasers it calls
 * runPendingAction at once, which navigates or opens the exit dialog for that key and then clears
 * it. Companion flags hold per-process state, and onAttach must run first because mainActivity is
 * read everywhere.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import ads.BannerAdLoader
import ads.NativeAdLoader
import ads2.InterstitialAdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.listeners.ExitDialogClickListener
import app.listeners.RateSendClickListener
import app.policy.RemoveAdsPopupBilling
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import databinding.ActivityDashBoardBinding
import kotlin.jvm.internal.Ref
import loading.LoadingBinding
import map.ToolbarMainBinding
import ui.binding.NativeLoadingSmallBinding
import ui.binding.MainScreenBinding
import v4.PopUpBinding
import viewmodel.DashBoardViewModel

class DashBoardActivity : BaseActivity(), InterstitialAdManager.AdActionListener, RemoveAdsPopupBilling.RemoveAdsPopupListener {

    var isLoaded: Boolean = false
    /**
     * Assigned at the end of onCreateView and set back to null in onDestroyView. Code that may run
     * outside that window, such as click and billing callbacks, reaches the views through
     * _viewBinding?. so it does nothing after the view is gone.
     */
    var _viewBinding: ActivityDashBoardBinding? = null
    /**
     * Throws while _viewBinding is null, so use it only between onCreateView and onDestroyView; the other
     * code uses _viewBinding?. instead.
     */
    private val viewBinding get() = _viewBinding!!
    /**
     * Set in onAttach and used as the context for ads, dialogs, analytics and navigation. Being
     * lateinit, it throws if it is read before onAttach has run.
     */
    lateinit var mainActivity: Activity
    /**
     * Created in showPopUp and null until then. Holding it here keeps the billing helper
     * referenced while the pop-up waits for its callbacks.
     */
    var removeAdsBilling: RemoveAdsPopupBilling? = null
    /**
     * Holds the last value delivered to onSkuDetailsLoaded, which may be null.
     */
    var skuDetailsLifeTime: SkuDetails? = null
    /**
     * Null until onViewCreated obtains it, which is why every use goes through ?.
     */
    var dashBoardViewModel: DashBoardViewModel? = null

    val waitTime = 1200L
    /**
     * Key of the action to run once the interstitial step finishes. runPendingAction matches it
     * against the tile names and "onBackPressed", and an empty string means no action. Set it
     * before calling handleMenuOption, because runPendingAction reads it later, possibly from an
     * ad callback.
     */
    var btnClicked: String = ""
    /**
     * Registered in a property initializer, so registration happens while the object is
     * constructed, before it is started, as the Activity Result API requires. Returning from the
     * premium screen calls runPendingAction, which restores the main layout and runs whatever
     * btnClicked still holds.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            runPendingAction()
        }
    /**
     * On return it behaves exactly like resultLauncher.
     */
    var resultMapLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            runPendingAction()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before any view work so that strings loaded afterwards use the stored language. It
        // needs mainActivity, so it depends on onAttach having run.
        MainActivity.setLanguage(
            mainActivity,
            MyApp.prefHelper.selectedLanguage.toString()
        )
        // Scoped to this owner, so it survives a configuration change of this screen and is the
        // same instance that onAdAction and runPendingAction update.
        dashBoardViewModel = ViewModelProvider(this).get(DashBoardViewModel::class.java)
        // Written on every view creation, not only the first one.
        prefHelper.sharedPreferences!!.edit().putBoolean("setFirstTimeUser", false).apply()
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and cannot
        // touch a cleared binding. Only a true value hides the pop-up, and false or null leaves it
        // as it is.
        dashBoardViewModel?.premiumState?.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium == true) {
                _viewBinding?.popUp?.root?.visibility = View.GONE
            }
        }

        if (!prefHelper.isAppPurchased()) {
            // interstitialLoadRequested lives in the companion object, so the interstitial load is requested at
            // most once per process, not once per view.
            if (!interstitialLoadRequested) {
                // Set before the id is checked, so an empty interstitial id still uses up the one
                // request allowed per process.
                interstitialLoadRequested = true
                // Passes whenever the dashboard interstitial id converts to a non-empty string; an
                // empty id skips the preload.
                if (prefHelper.dashboardInt
                        .toString() != "" || prefHelper.dashboardInt.toString().isNotEmpty()
                ) {
                    InterstitialAdManager.InterstitialLoader.loadAd(
                        mainActivity,
                        prefHelper.dashboardInt.toString(),
                        ""
                    )
                }
            }
            // The default is true, so the pop-up appears on the first dashboard visit without a
            // purchase. Writing false right after it means later visits skip it until the
            // preference is cleared.
            if (prefHelper.sharedPreferences!!.getBoolean("popUpShow", true)) {
                showPopUp()
                prefHelper.sharedPreferences!!.edit().putBoolean("popUpShow", false).apply()
            }
        }
        // The exit dialog layout is inflated and its required views are checked
        val exitDialogView: View = layoutInflater.inflate(R.layout.dialog_exit, null, false)
        ViewBindings.findChildViewById<RelativeLayout>(exitDialogView, R.id.exitDialogCancel)
            ?: throw NullPointerException("Missing required view with ID: " + exitDialogView.resources.getResourceName(R.id.exitDialogCancel))
        ViewBindings.findChildViewById<ImageView>(exitDialogView, R.id.exitDialogClose)
            ?: throw NullPointerException("Missing required view with ID: " + exitDialogView.resources.getResourceName(R.id.exitDialogClose))
        ViewBindings.findChildViewById<RelativeLayout>(exitDialogView, R.id.exitDialogExit)
            ?: throw NullPointerException("Missing required view with ID: " + exitDialogView.resources.getResourceName(R.id.exitDialogExit))
        ViewBindings.findChildViewById<TextView>(exitDialogView, R.id.rateDialogDisc)
            ?: throw NullPointerException("Missing required view with ID: " + exitDialogView.resources.getResourceName(R.id.rateDialogDisc))
        ViewBindings.findChildViewById<TextView>(exitDialogView, R.id.rateDialogTitle)
            ?: throw NullPointerException("Missing required view with ID: " + exitDialogView.resources.getResourceName(R.id.rateDialogTitle))
        // Throws ClassCastException if the root of dialog_exit is not a RelativeLayout, on top of
        // the NullPointerExceptions above for missing children.
        val exitDialog = exitDialogView as RelativeLayout

        // Subscribes this device to the topic named by the fcm_topic string resource. The
        // completion listener is empty, so success or failure has no visible effect here.
        FirebaseMessaging.getInstance().subscribeToTopic(
            mainActivity.getString(R.string.fcm_topic)
        ).addOnCompleteListener {

        }
        _viewBinding?.run {
            // Unlike the native ads below, this call is not wrapped in an isAppPurchased check
            // here. The ad id comes from "setDashboardBanner" and falls back to an empty string.
            BannerAdLoader().loadBanner(
                mainActivity,
                dashboardHolder.bannerAd,
                prefHelper.sharedPreferences!!.getString(
                    "setDashboardBanner",
                    ""
                ).toString(),
                dashboardHolder.bannerLoading.root,
                true,
                "Dashboard",
                false
            )
        }

        if (!prefHelper.isAppPurchased()) {
            // Uses the throwing getter, which is fine here because onCreateView has already
            // assigned the binding.
            viewBinding.run {
                /*nativeOne*/
                val nativeAdHelper1 = NativeAdLoader()
                val nativeAdView1 = dashboardHolder.applovinNativeContainer1holder
                val nativeAdId1 = prefHelper.sharedPreferences!!.getString(
                    "setDashboardNativeOne",
                    ""
                ).toString()
                val nativeAdLayoutView1 = dashboardHolder.nativeLoadingSmall.rootLayout
                // The CTA value defaults to 1 for this first slot and to 2 for the second.
                val ctaTextInt1 = prefHelper.sharedPreferences!!.getInt(
                    "setDashboardNativeOneCtaInt",
                    1
                )
                // The placeholder is shown or hidden before the load starts, according to this
                // flag.
                val isAdLoading = prefHelper.sharedPreferences!!.getBoolean(
                    "setDashboardNativeLoading",
                    true
                )
                // Each slot has its own try block, so an exception while loading the first native
                // ad still lets the second one load.
                try {
                    nativeAdLayoutView1.visibility = if (isAdLoading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    nativeAdHelper1.loadMainAd(
                        mainActivity,
                        nativeAdView1,
                        nativeAdId1,
                        nativeAdLayoutView1,
                        ctaTextInt1
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                /*nativeTwo*/
                val nativeAdHelper2 = NativeAdLoader()
                val nativeAdView2 = dashboardHolder.applovinNativeContainer2holder
                val nativeAdId2 = prefHelper.sharedPreferences!!.getString(
                    "setDashboardNativeTwo",
                    ""
                ).toString()
                val nativeAdLayoutView2 = dashboardHolder.nativeLoadingSmallTwo.rootLayout
                val ctaTextInt2 = prefHelper.sharedPreferences!!.getInt(
                    "setDashboardNativeTwoCtaInt",
                    2
                )
                // Reads the same "setDashboardNativeLoading" key as the first slot, so both
                // placeholders are either shown or hidden together.
                val isAdLoading2 = prefHelper.sharedPreferences!!.getBoolean(
                    "setDashboardNativeLoading",
                    true
                )
                try {
                    nativeAdLayoutView2.visibility = if (isAdLoading2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    nativeAdHelper2.loadSecondaryAd(
                        mainActivity,
                        nativeAdView2,
                        nativeAdId2,
                        nativeAdLayoutView2,
                        ctaTextInt2
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Opens the premium screen through handleMenuOption(1) without setting btnClicked, so on
        // return runPendingAction only restores the layout unless an older key is still pending.
        _viewBinding?.dashboardHolder?.toolbarMain?.toolbarRightIcon?.setOnClickListener {
            handleMenuOption(1)
        }
        _viewBinding?.dashboardHolder?.toolbarMain?.toolbarLeftIcon?.setOnClickListener {
            // Uses the same key as the system back press, so both lead to the exit feedback dialog
            // after the interstitial step.
            btnClicked = "onBackPressed"
            handleMenuOption(2)
        }

        _viewBinding?.dashboardHolder?.dashLiveEarthCam?.setOnClickListener {
            btnClicked = "dashLiveEarthCam"
            handleMenuOption(2)
        }
        _viewBinding?.dashboardHolder?.dashFamous?.setOnClickListener {
            btnClicked = "dashFamous"
            handleMenuOption(2)
        }
        _viewBinding?.dashboardHolder?.dashLiveCam?.setOnClickListener {
            btnClicked = "dashLiveCam"
            handleMenuOption(2)
        }
        _viewBinding?.dashboardHolder?.dash360Cam?.setOnClickListener {
            btnClicked = "dash360Cam"
            handleMenuOption(2)
        }
        _viewBinding?.dashboardHolder?.dashEarthMap?.setOnClickListener {
            btnClicked = "dashEarthMap"
            handleMenuOption(2)
        }
        _viewBinding?.dashboardHolder?.dashWeatherMap?.setOnClickListener {
            btnClicked = "dashWeatherMap"
            handleMenuOption(2)
        }
        _viewBinding?.dashboardHolder?.dashTripPlanner?.setOnClickListener {
            btnClicked = "dashTripPlanner"
            handleMenuOption(2)
        }

        // Enabled from the start and bound to the view's lifecycle. While the view exists, back
        // does not pop the screen; it goes through the interstitial step and then the feedback
        // dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    btnClicked = "onBackPressed"
                    handleMenuOption(2)
                }
            }
        )
        /*loadingDashboard*/
        when (dashboardLoaded) {
            // First view created in this process: the flag is flipped and "DashBoard_tp" is
            // logged. Every later view, including ones created after navigating back, logs
            // "DashBoard_second_tp" instead.
            false -> {
                dashboardLoaded = true
                val mFirebaseAnalytics =
                    FirebaseAnalytics.getInstance(mainActivity)
                val bundle = Bundle()
                try {
                    // Both events are logged with an empty Bundle. Any exception is only printed,
                    // so analytics cannot stop the screen from setting up.
                    mFirebaseAnalytics.logEvent(
                        "DashBoard_tp",
                        bundle
                    )
                    Log.d("tp_event_1", "DashBoard_tp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            true -> {
                val mFirebaseAnalytics =
                    FirebaseAnalytics.getInstance(mainActivity)
                val bundle = Bundle()
                try {
                    mFirebaseAnalytics.logEvent(
                        "DashBoard_second_tp",
                        bundle
                    )
                    Log.d("tp_event_1", "DashBoard_second_tp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Dispatches on which: 0 runs the pending action, 1 opens the premium screen, 2 goes to the
     * interstitial step, and any other value runs the pending action. Purchasers skip all of this
     * and always get runPendingAction, so for them handleMenuOption(1) does not open the premium
     * screen. For example, a purchaser tapping dashFamous navigates straight to the famous places
     * destination.
     */
    fun handleMenuOption(which: Int) {
        if (!prefHelper.isAppPurchased()) {
            when (which) {
                0 -> {
                    runPendingAction()
                }
                1 -> {
                    val intent = Intent(
                        mainActivity,
                        PremiumViewActivity::class.java
                    )
                    // Starting the premium screen through the launcher means its result callback
                    // calls runPendingAction on return.
                    resultLauncher.launch(intent)
                }
                2 -> {
                    try {
                        val interstitialId = prefHelper.dashboardInt.toString()
                        val showLoading =
                            prefHelper.isDashboardIntLoading
                        // This object is passed as the AdActionListener. onAdAction marks
                        // adShowing and onAdFinished calls runPendingAction, so the pending
                        // navigation happens only once showAd reports the ad finished.
                        InterstitialAdManager.showAd(
                            mainActivity,
                            viewBinding.adLoading1,
                            this@DashBoardActivity,
                            "",
                            interstitialId,
                            "other",
                            showLoading
                        )
                    } catch (e: Exception) {
                        // If showAd throws, for example because adLoading1 cannot be read, the
                        // action runs at once so the click still has an effect.
                        runPendingAction()
                        e.printStackTrace()
                    }
                }
                else -> runPendingAction()
            }
        } else {
            runPendingAction()
        }
    }

    /**
     * The value argument is ignored. Every finished ad runs the action stored in btnClicked.
     */
    override fun onAdFinished(value: String) {
        runPendingAction()
    }

    /**
     * Paired with runPendingAction, which sets adShowing back to false.
     */
    override fun onAdAction(value: String) {
        dashBoardViewModel?.adShowing?.value = true
    }

    // Restores the dashboard and runs the action of the last clicked item
    fun runPendingAction() {
        // adLoading1 is the view handed to InterstitialAdManager.showAd. Here it is hidden again
        // and the main layout is shown, whether or not an ad appeared.
        _viewBinding?.mainDrawerLayout?.visibility = View.VISIBLE
        _viewBinding?.adLoading1?.visibility = View.GONE

        // Each tile key maps to one navigation action. An empty or unknown key matches no branch,
        // so only the layout restore above takes effect.
        when (btnClicked) {
            "onBackPressed" -> {
                showFeedbackDialog(mainActivity)
            }
            "dashLiveEarthCam" -> {
                navigateTo(R.id.action_dashBoardActivity_to_liveEarthCamActivity)
            }
            "dashLiveCam" -> {
                navigateTo(R.id.action_dashBoardActivity_to_livePremiumCamActivity)
            }
            "dashWeatherMap" -> {
                navigateTo(R.id.action_dashBoardActivity_to_weatherMapActivity)
            }
            "dash360Cam" -> {
                navigateTo(R.id.action_dashBoardActivity_to_cam360Activity)
            }
            "dashTripPlanner" -> {
                navigateTo(R.id.action_dashBoardActivity_to_tripPlannerActivity)
            }
            "dashEarthMap" -> {
                navigateTo(R.id.action_dashBoardActivity_to_earthMapActivity)
            }
            "dashFamous" -> {
                navigateTo(R.id.action_dashBoardActivity_to_famousPlacesActivity)
            }
        }
        // Cleared after dispatch so that a later onAdFinished or launcher return does not repeat
        // the same navigation or dialog.
        btnClicked = ""
        dashBoardViewModel?.adShowing?.value = false
    }

    fun navigateTo(navId: Int) {
        // Navigation happens only while the fragment is added and resumed; otherwise the click is
        // dropped.
        if (isAdded && isResumed) {
            // Any navigation failure is caught and printed, so a bad action id or a detached view
            // does not crash the click.
            try {
                val navController =
                    NavHostFragment.findNavController(this@DashBoardActivity)
                // Navigate only while the dashboard is the current destination
                if (navController.currentDestination?.id == R.id.dashBoardActivity) {
                    // Navigating with an action that does not belong to the current destination
                    // throws. The destination check above also prevents a second navigation when a
                    // repeated callback arrives after the first one has left the dashboard.
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(navId, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opened from runPendingAction for the "onBackPressed" key. The exit button dismisses the
     * dialog and finishes the given activity. Because the dialog is cancelable, back or a tap
     * outside dismisses it without finishing anything.
     */
    fun showFeedbackDialog(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.custom_dialog_feedback)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the star listeners change this local. It is read when rate us is tapped, and it
        // starts at 0 each time the dialog opens.
        var rating = 0
        val cardExit: TextView = dialog.findViewById(R.id.cardExit)
        val cardRateUs: TextView = dialog.findViewById(R.id.cardRateUs)

        val imgStar1: ImageView = dialog.findViewById(R.id.imgStar1)
        val imgStar2: ImageView = dialog.findViewById(R.id.imgStar2)
        val imgStar3: ImageView = dialog.findViewById(R.id.imgStar3)
        val imgStar4: ImageView = dialog.findViewById(R.id.imgStar4)
        val imgStar5: ImageView = dialog.findViewById(R.id.imgStar5)
        cardExit.text = activity.getText(R.string.exit)
        // Shown before the listeners are attached. Setup runs synchronously on the same thread, so
        // the listeners are in place before any tap can be handled.
        dialog.show()

        // Selects the stars up to the chosen rating
        val stars = listOf(imgStar1, imgStar2, imgStar3, imgStar4, imgStar5)
        imgStar1.setOnClickListener {
            rating = 1
            stars.forEachIndexed { index, star -> star.isSelected = index < rating }
        }
        imgStar2.setOnClickListener {
            rating = 2
            stars.forEachIndexed { index, star -> star.isSelected = index < rating }
        }
        // With rating 3, the indexes 0, 1 and 2 satisfy index < 3 and become selected, while stars
        // 4 and 5 are cleared. Picking star 2 afterwards deselects star 3 again.
        imgStar3.setOnClickListener {
            rating = 3
            stars.forEachIndexed { index, star -> star.isSelected = index < rating }
        }
        imgStar4.setOnClickListener {
            rating = 4
            stars.forEachIndexed { index, star -> star.isSelected = index < rating }
        }
        imgStar5.setOnClickListener {
            rating = 5
            stars.forEachIndexed { index, star -> star.isSelected = index < rating }
        }

        cardExit.setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
        // With no star chosen, the tap does nothing. With any rating from 1 to 5 it only dismisses
        // the dialog, with no other effect here.
        cardRateUs.setOnClickListener {
            if (rating > 0) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Called once per install from onViewCreated, and only when the app is not purchased. Any
     * exception, including the cast below, hides nothing; it runs runPendingAction to restore the
     * main layout instead.
     */
    fun showPopUp() {
        try {
            _viewBinding?.popUp?.root?.visibility = View.VISIBLE
            // Passing this makes product details arrive in onSkuDetailsLoaded. If mainActivity is
            // not an AppCompatActivity, the cast throws and the catch runs runPendingAction.
            removeAdsBilling = RemoveAdsPopupBilling(mainActivity as AppCompatActivity, this)
            // A stored price replaces the layout's text. Otherwise the text stays until
            // onSkuDetailsLoaded sets it.
            if (prefHelper.popUpPriceLifetime != "") {
                _viewBinding?.popUp?.price?.text = prefHelper.popUpPriceLifetime
            }
            // Continue hides the pop-up and goes through handleMenuOption(1). For a non-purchaser
            // that opens the premium screen, while a purchaser just gets runPendingAction.
            _viewBinding?.popUp?.continueBtn?.setOnClickListener {
                _viewBinding?.popUp?.root?.visibility = View.GONE
                handleMenuOption(1)
            }
            // Cancel only hides the pop-up. The billing object stays referenced in
            // removeAdsBilling.
            _viewBinding?.popUp?.cancel?.setOnClickListener {
                _viewBinding?.popUp?.root?.visibility = View.GONE
            }
        } catch (e: Exception) {
            runPendingAction()
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSkuDetailsLoaded(skuDetailsLifeTime: SkuDetails?) {
        // Only a non-null value with a non-blank price is used.
        if (skuDetailsLifeTime != null && !skuDetailsLifeTime.price.isNullOrBlank()) {
            // The pop-up shows this price only when no popUpPriceLifetime is stored. The value is still
            // saved to "getPopUpPriceLifetime" either way.
            if (MyApp.prefHelper.popUpPriceLifetime.isNullOrBlank()) {
                // A space is appended after the store price before it is shown.
                _viewBinding?.popUp?.price?.text = skuDetailsLifeTime.price + " "
            }
            // The save uses apply(), so the write finishes asynchronously and the displayed text
            // does not wait for it.
            MyApp.prefHelper.sharedPreferences!!.edit().putString(
                "getPopUpPriceLifetime",
                skuDetailsLifeTime.price
            ).apply()
        }
        // Assigned whether or not the checks above passed, so a null delivery replaces any earlier
        // value.
        this.skuDetailsLifeTime = skuDetailsLifeTime
    }

    /**
     * Setting the LiveData value must happen on the main thread.
     */
    override fun onPurchaseCompleted() {
        // The bought remove-ads hides the pop-up through the premium state observed above.
        dashBoardViewModel?.premiumState?.value = true
    }

    /**
     * A failed purchase changes no state: the pop-up keeps its current visibility and no action
     * runs.
     */
    override fun onPurchaseFailed() {
    }

    /**
     * The layout is inflated with the activity-bound layoutInflater and no parent, so container is
     * not used. The root gets no parent layout params until the framework attaches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the dashboard layout; a missing view throws like generated view binding
        val view: View = layoutInflater.inflate(R.layout.activity_dash_board, null, false)
        // This overlay is what InterstitialAdManager.showAd receives, and runPendingAction hides
        // it again.
        val adLoading1 = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adLoading1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adLoading1))
        // Every lookup from here until the drawer is scoped to this holder, so these ids must
        // exist inside it and not only somewhere in the whole layout.
        val dashHolder = ViewBindings.findChildViewById<View>(view, R.id.dashboardHolder)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dashboardHolder))
        val nativeContainer1 =
            ViewBindings.findChildViewById<FrameLayout>(dashHolder, R.id.applovinNativeContainer1holder)
                ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.applovinNativeContainer1holder))
        // Only checked for presence. The result is not kept and is not part of MainScreenBinding.
        ViewBindings.findChildViewById<RelativeLayout>(dashHolder, R.id.applovinNativeContainer1holderMain)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.applovinNativeContainer1holderMain))
        val nativeContainer2 =
            ViewBindings.findChildViewById<FrameLayout>(dashHolder, R.id.applovinNativeContainer2holder)
                ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.applovinNativeContainer2holder))
        ViewBindings.findChildViewById<RelativeLayout>(dashHolder, R.id.applovinNativeContainer2holderMain)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.applovinNativeContainer2holderMain))
        val bannerAdContainer = ViewBindings.findChildViewById<FrameLayout>(dashHolder, R.id.bannerAd)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.bannerAd))
        ViewBindings.findChildViewById<ConstraintLayout>(dashHolder, R.id.bannerAdLayout)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.bannerAdLayout))

        val bannerLoading = ViewBindings.findChildViewById<View>(dashHolder, R.id.banner_loading)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.banner_loading))
        // The banner_loading include is bound separately, and its root is what onViewCreated passes to
        // loadBanner.
        val bannerAdLoadingBind = LoadingBinding.bind(bannerLoading)

        val dash360Cam = ViewBindings.findChildViewById<RelativeLayout>(dashHolder, R.id.dash360Cam)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.dash360Cam))
        val dashEarthMap = ViewBindings.findChildViewById<RelativeLayout>(dashHolder, R.id.dashEarthMap)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.dashEarthMap))
        val dashFamous = ViewBindings.findChildViewById<RelativeLayout>(dashHolder, R.id.dashFamous)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.dashFamous))
        val dashLiveCam = ViewBindings.findChildViewById<RelativeLayout>(dashHolder, R.id.dashLiveCam)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.dashLiveCam))
        val dashLiveEarthCam = ViewBindings.findChildViewById<RelativeLayout>(dashHolder, R.id.dashLiveEarthCam)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.dashLiveEarthCam))
        val dashTripPlanner = ViewBindings.findChildViewById<RelativeLayout>(dashHolder, R.id.dashTripPlanner)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.dashTripPlanner))
        val dashWeatherMap = ViewBindings.findChildViewById<RelativeLayout>(dashHolder, R.id.dashWeatherMap)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.dashWeatherMap))
        ViewBindings.findChildViewById<LinearLayout>(dashHolder, R.id.layout1)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.layout1))
        ViewBindings.findChildViewById<LinearLayout>(dashHolder, R.id.layout2)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.layout2))
        //nativesmall
        val nativeSmallLoading = ViewBindings.findChildViewById<View>(dashHolder, R.id.nativeLoadingSmall)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.nativeLoadingSmall))
        // Both native-loading includes use the same binding type. Their roots are the placeholders
        // whose visibility onViewCreated switches.
        val nativeLoadingBindSmall = NativeLoadingSmallBinding.bind(nativeSmallLoading)
        val nativeSmallLoading2 = ViewBindings.findChildViewById<View>(dashHolder, R.id.nativeLoadingSmallTwo)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.nativeLoadingSmallTwo))
        val nativeLoadingBindSmall2 = NativeLoadingSmallBinding.bind(nativeSmallLoading2)
        val toolbarMain = ViewBindings.findChildViewById<View>(dashHolder, R.id.toolbarMain)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.toolbarMain))
        val toolbarLeftIcon = ViewBindings.findChildViewById<ImageView>(toolbarMain, R.id.toolbarLeftIcon)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarMain.resources.getResourceName(R.id.toolbarLeftIcon))
        val toolbarRightIcon = ViewBindings.findChildViewById<ImageView>(toolbarMain, R.id.toolbarRightIcon)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarMain.resources.getResourceName(R.id.toolbarRightIcon))
        // Throws ClassCastException if the toolbar include root is not a RelativeLayout.
        val toolbarBinding =
            ToolbarMainBinding(
                toolbarMain as RelativeLayout,
                toolbarLeftIcon,
                toolbarRightIcon
            )
        ViewBindings.findChildViewById<TextView>(dashHolder, R.id.txtDisc)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.txtDisc))
        ViewBindings.findChildViewById<TextView>(dashHolder, R.id.txtTittle)
            ?: throw NullPointerException("Missing required view with ID: " + dashHolder.resources.getResourceName(R.id.txtTittle))
        // Cast only to check the type, so a holder root that is not a RelativeLayout fails here
        // during view creation.
        val dashHolderRoot = dashHolder as RelativeLayout
        // The arguments are positional, so their order must match MainScreenBinding's constructor.
        // Swapping two views of the same type would compile but wire the wrong views.
        val dashboardBinding = MainScreenBinding(
            nativeContainer1,
            nativeContainer2,
            bannerAdContainer,
            bannerAdLoadingBind,
            dash360Cam,
            dashEarthMap,
            dashFamous,
            dashLiveCam,
            dashLiveEarthCam,
            dashTripPlanner,
            dashWeatherMap,
            nativeLoadingBindSmall,
            nativeLoadingBindSmall2,
            toolbarBinding
        )

        // runPendingAction makes this layout visible again after the interstitial step.
        val drawer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.main_drawer_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.main_drawer_layout))

        // The pop-up's root visibility is toggled by showPopUp, by its buttons and by the premium
        // observer in onViewCreated.
        val popUp = ViewBindings.findChildViewById<View>(view, R.id.popUp)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.popUp))
        val cancel = ViewBindings.findChildViewById<ImageView>(popUp, R.id.cancel)
            ?: throw NullPointerException("Missing required view with ID: " + popUp.resources.getResourceName(R.id.cancel))
        val continueBtn = ViewBindings.findChildViewById<AppCompatButton>(popUp, R.id.continueBtn)
            ?: throw NullPointerException("Missing required view with ID: " + popUp.resources.getResourceName(R.id.continueBtn))
        val popUpImage = ViewBindings.findChildViewById<RelativeLayout>(popUp, R.id.popUpImage)
            ?: throw NullPointerException("Missing required view with ID: " + popUp.resources.getResourceName(R.id.popUpImage))
        val price = ViewBindings.findChildViewById<TextView>(popUp, R.id.price)
            ?: throw NullPointerException("Missing required view with ID: " + popUp.resources.getResourceName(R.id.price))
        val popUpBinding =
            PopUpBinding(
                popUp as ConstraintLayout,
                cancel,
                continueBtn,
                popUpImage,
                price
            )
        // From here until onDestroyView, viewBinding is usable. The root passed in is the same view that is
        // returned.
        _viewBinding = ActivityDashBoardBinding(
            view as RelativeLayout,
            adLoading1,
            dashboardBinding,
            drawer,
            popUpBinding
        )

        // Returned without a parent. The framework attaches it to the container.
        return view
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView(), so viewBinding throws afterwards and the
        // _viewBinding?. calls do nothing.
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity. The field is never cleared
        // on detach, so it keeps the last attached activity.
        mainActivity = context as Activity
    }

    companion object {
        /**
         * Companion fields are shared by every instance and reset only when the process restarts.
         * This one decides which analytics event onViewCreated logs.
         */
        var dashboardLoaded = false
        /**
         * Set at most once per process in onViewCreated, even when the preload is skipped for an
         * empty id.
         */
        var interstitialLoadRequested = false

        /**
         * The drawer's rate us: a cancelable rating dialog whose first button only closes it.
         * Rate us acts on the stars: none asks for a rating, 1-3 a feedback mail, 4-5 the store page.
         */
        fun showRateDialog(activity: Activity) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.custom_dialog_feedback)
            val window = dialog.window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A mutable holder is used here because ExitDialogClickListener and
            // RateSendClickListener get this same instance when the dialog is built. The star taps
            // update it later, so those listeners read the rating chosen at click time, not the 0
            // it held when they were created.
            val rating = Ref.IntRef()
            val cardExit: TextView = dialog.findViewById(R.id.cardExit)
            val cardRateUs: TextView = dialog.findViewById(R.id.cardRateUs)

            val imgStar1: ImageView = dialog.findViewById(R.id.imgStar1)
            val imgStar2: ImageView = dialog.findViewById(R.id.imgStar2)
            val imgStar3: ImageView = dialog.findViewById(R.id.imgStar3)
            val imgStar4: ImageView = dialog.findViewById(R.id.imgStar4)
            val imgStar5: ImageView = dialog.findViewById(R.id.imgStar5)
            dialog.show()

            // Selects the stars up to the chosen rating
            val stars = listOf(imgStar1, imgStar2, imgStar3, imgStar4, imgStar5)
            // For example, tapping star 4 sets element to 4 and selects stars 1 to 4.
            // RateSendClickListener then sees 4 in the shared holder.
            imgStar1.setOnClickListener {
                rating.element = 1
                stars.forEachIndexed { index, star -> star.isSelected = index < rating.element }
            }
            imgStar2.setOnClickListener {
                rating.element = 2
                stars.forEachIndexed { index, star -> star.isSelected = index < rating.element }
            }
            imgStar3.setOnClickListener {
                rating.element = 3
                stars.forEachIndexed { index, star -> star.isSelected = index < rating.element }
            }
            imgStar4.setOnClickListener {
                rating.element = 4
                stars.forEachIndexed { index, star -> star.isSelected = index < rating.element }
            }
            imgStar5.setOnClickListener {
                rating.element = 5
                stars.forEachIndexed { index, star -> star.isSelected = index < rating.element }
            }

            // The exit listener gets the dialog, the activity and the same rating holder. What it
            // does with them is decided inside ExitDialogClickListener.
            cardExit.setOnClickListener(ExitDialogClickListener(dialog, activity, rating))
            cardRateUs.setOnClickListener(RateSendClickListener(rating, activity, dialog))
        }
    }
}
