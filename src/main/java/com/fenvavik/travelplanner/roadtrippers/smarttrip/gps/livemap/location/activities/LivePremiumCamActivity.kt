/*
 * Shows a list of live cameras read from a JSON array, each stamped with the current time in its
 * own time zone. The array comes from stored preferences, or from the bundled premium.json asset
 * when nothing is stored. onAttach keeps the host Activity, and onCreateView inflates the layout
 * and builds the GalleryBinding. onViewCreated then loads the banner, fills the list and wires the
 * toolbar, list/grid toggles, search watcher, back callback and loading observer. A camera tap
 * records the camera and sets pendingAction, then showAdForType either shows an interstitial or
 * goes straight to handlePendingAction, which opens the player; onDestroyView tears down the
 * shared collapsible banner and clears binding.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel

import adapters.CameraAdapter
import ads.BannerAdLoader
import app.listeners.LivePremiumCamBackCallback
import app.listeners.CameraSearchWatcher
import app.listeners.LivePremiumObserver
import ui.binding.GalleryBinding
import ads2.InterstitialAdManager
import loading.LoadingBinding
import listeners.CameraListener
import layouts.ToolbarMainMoreBinding
import viewmodels.LoadingViewModel

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

import org.json.JSONArray

/**
 * Implements CameraListener so the adapter can report taps, and AdActionListener so the
 * interstitial manager can report back through onAdAction and onAdFinished.
 */
class LivePremiumCamActivity : BaseActivity(), CameraListener,
    InterstitialAdManager.AdActionListener {

    /**
     * Set in onAttach; every use of activity here (banner, assets, adapter, analytics) must come
     * after attach or it throws an uninitialized-property error.
     */
    lateinit var activity: Activity
    /**
     * Non-null between onCreateView and onDestroyView; the !! reads in showAdForType,
     * onViewCreated and onDestroyView rely on that window.
     */
    var binding: GalleryBinding? = null
    /**
     * Replaced by a fresh list on each loadCameras call, and the adapter built in that call holds
     * the new list.
     */
    lateinit var allCameras: ArrayList<CameraModel>
    lateinit var cameraAdapter: CameraAdapter
    /**
     * A 12-hour clock with an AM/PM marker, e.g. 09:05 PM; applied per camera in loadCameras.
     */
    private val timeFormat = "hh:mm a"
    private val refreshDelayMs = 1200L
    /**
     * Scoped to the host activity, so the loading flag set here is shared beyond this screen; its
     * loading LiveData is observed in onViewCreated.
     */
    val viewModel by activityViewModels<LoadingViewModel>()
    /**
     * Names the step handlePendingAction runs next: "onItemClick", "onBackPressed" or "PAD". It is
     * reset after each run, and a value that matches none of these does nothing.
     */
    var pendingAction = ""
    /**
     * Camera from the latest tap; read by handlePendingAction to build the player arguments.
     */
    private var selectedCamera = CameraModel()

    /**
     * Checked by the grid toggle; while true, taps on gridType are ignored.
     */
    var isGridMode = false
    /**
     * 0 for list and 2 for grid, matching the layoutType values loadCameras acts on.
     */
    var viewMode = 0
    var isBannerShown = false

    /**
     * onCameraClick passes prefHelper.dashboardLiveCameraControl here, so that preference decides
     * whether a tap waits for an ad.
     */
    fun showAdForType(mode: Int) {
        if (!prefHelper.isAppPurchased()) {
            // Only mode 2 shows an interstitial. Any other mode, or a purchased app, runs the
            // pending action straight away.
            if (mode == 2) {
                try {
                    // The manager reports back through onAdAction and onAdFinished on this class;
                    // adLoading1 is read with !!, so this must run while the view exists.
                    InterstitialAdManager.showAd(
                        activity,
                        binding?.adLoading1!!,
                        this,
                        "",
                        prefHelper.dashboardInt.toString(),
                        "other",
                        prefHelper.isDashboardIntLoading
                    )
                } catch (e: Exception) {
                    // A throw from showAd is treated like a finished ad, so the tap still reaches
                    // handlePendingAction.
                    onAdFinished("")
                    e.printStackTrace()
                }
            } else {
                handlePendingAction()
            }
        } else {
            handlePendingAction()
        }
    }

    /**
     * Raises the shared loading flag while the ad runs; the method argument is not checked.
     */
    override fun onAdAction(method: String) {
        viewModel.setLoading(true)
    }

    override fun onAdFinished(value: String) {
        // Only "false" counts as a failure. Any other value, including the empty string sent from
        // showAdForType's catch, runs the pending action and clears the ad-showing flag.
        if (value == "false") {
            viewModel.setLoading(true)
        } else {
            // Runs before the flag is lowered, so navigation starts while loading is still true.
            handlePendingAction()
            viewModel.setLoading(false)
        }
    }

    /**
     * Inflates without a parent and looks up each required view by ID. Any absent view throws a
     * NullPointerException naming the missing resource, so a layout change fails at once.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.activity_live_premium_cam, null, false)

        val adLoading1Id = R.id.adLoading1
        val adLoading1 = rootView.findViewById<RelativeLayout?>(adLoading1Id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(adLoading1Id)}")

        val allCamRecyclerId = R.id.allCamRecycler
        val allCamRecycler = rootView.findViewById<RecyclerView?>(allCamRecyclerId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(allCamRecyclerId)}")

        val bannerAdId = R.id.bannerAd
        val bannerAd = rootView.findViewById<FrameLayout?>(bannerAdId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(bannerAdId)}")

        val bannerAdLayoutId = R.id.bannerAdLayout
        // Looked up only to confirm it exists; the result is neither kept nor passed to the
        // binding.
        rootView.findViewById<ConstraintLayout?>(bannerAdLayoutId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(bannerAdLayoutId)}")

        val bannerAdLayoutTopId = R.id.bannerAdLayoutTop
        rootView.findViewById<ConstraintLayout?>(bannerAdLayoutTopId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(bannerAdLayoutTopId)}")

        val bannerAdTopId = R.id.bannerAdTop
        val bannerAdTop = rootView.findViewById<FrameLayout?>(bannerAdTopId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(bannerAdTopId)}")

        val bannerAdmobContainerId = R.id.bannerAdmobContainer
        val bannerAdmobContainer = rootView.findViewById<FrameLayout?>(bannerAdmobContainerId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(bannerAdmobContainerId)}")

        val bannerHolderId = R.id.bannerHolder
        rootView.findViewById<RelativeLayout?>(bannerHolderId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(bannerHolderId)}")

        val bannerLoadingId = R.id.banner_loading
        val bannerLoading = rootView.findViewById<View?>(bannerLoadingId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(bannerLoadingId)}")
        // The loading include gets its own LoadingBinding so onViewCreated can reach its root.
        val bannerLoadingBinding = LoadingBinding.bind(bannerLoading)

        val bannerLoadingTopId = R.id.banner_loading_top
        val bannerLoadingTop = rootView.findViewById<View?>(bannerLoadingTopId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(bannerLoadingTopId)}")
        val bannerLoadingTopBinding = LoadingBinding.bind(bannerLoadingTop)

        val bannerLoadingViewId = R.id.bannerLoadingView
        rootView.findViewById<View?>(bannerLoadingViewId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(bannerLoadingViewId)}")

        val gridTypeId = R.id.gridType
        val gridType = rootView.findViewById<ImageView?>(gridTypeId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(gridTypeId)}")

        val listTypeId = R.id.listType
        val listType = rootView.findViewById<ImageView?>(listTypeId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(listTypeId)}")

        val modeId = R.id.mode
        rootView.findViewById<RelativeLayout?>(modeId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(modeId)}")

        val toolbarMainMoreId = R.id.toolbarMainMore
        val toolbarMainMore = rootView.findViewById<View?>(toolbarMainMoreId)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(toolbarMainMoreId)}")
        val toolbarMainMoreBinding = ToolbarMainMoreBinding.bind(toolbarMainMore)

        // The cast assumes the layout root is a RelativeLayout; any other root type throws
        // ClassCastException.
        binding = GalleryBinding(
            rootView as RelativeLayout, adLoading1, allCamRecycler, bannerAd, bannerAdTop,
            bannerAdmobContainer, bannerLoadingBinding, bannerLoadingTopBinding, gridType, listType, toolbarMainMoreBinding
        )

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One preference picks the banner slot and its matching loading view, e.g. true uses
        // bannerAdTop with bannerLoadingTop, false uses bannerAd with bannerLoading.
        val isTopBottom = prefHelper.prefs!!.getBoolean("setPremiumCamBannerTopBottom", false)

        val bannerFrame = if (isTopBottom) {
            binding?.bannerAdTop!!
        } else {
            binding?.bannerAd!!
        }

        val bannerLoadingRoot = if (isTopBottom) {
            binding?.bannerLoadingTop?.root!!
        } else {
            binding?.bannerLoading?.root!!
        }

        // The top/bottom flag is read again here rather than reusing isTopBottom; both reads use
        // the same key and default, so they agree.
        BannerAdLoader().loadBanner(
            activity,
            bannerFrame,
            prefHelper.prefs!!.getString("setPremiumCamBanner", "").toString(),
            bannerLoadingRoot,
            prefHelper.prefs!!.getBoolean("setPremiumCamBannerControl", false),
            "PremiumCam",
            prefHelper.prefs!!.getBoolean("setPremiumCamBannerTopBottom", false)
        )

        // Starts in list layout, matching viewMode's initial 0.
        loadCameras(0)

        binding?.toolbarMainMore?.backIcon?.setImageResource(R.drawable.ic_arrow_back)

        binding?.toolbarMainMore?.titleText?.text = activity.getString(R.string.live_cameras_4k)

        Log.d("TAG147", "onViewCreated: ")

        binding?.toolbarMainMore?.backIcon?.setOnClickListener {
            // Goes through the dispatcher so the callback registered below handles it like a
            // system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The list toggle always reloads and rebuilds the adapter, even when the list is already
        // showing.
        binding?.listType?.setOnClickListener {
            viewMode = 0
            loadCameras(viewMode)
        }
        binding?.gridType?.setOnClickListener {
            if (!isGridMode) {
                viewMode = 2
                loadCameras(2)
            }
        }
        binding?.toolbarMainMore?.moreIcon?.setOnClickListener {
            startActivity(Intent(activity, PremiumViewActivity::class.java))
        }
        binding?.toolbarMainMore?.searchInput?.addTextChangedListener(CameraSearchWatcher(this))

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // new one is added on each view creation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, LivePremiumCamBackCallback(this))

        // Also tied to the view lifecycle, so the observer stops when the view goes away and
        // binding is null.
        viewModel.loading.observe(viewLifecycleOwner, Observer(LivePremiumObserver(this)))

        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val params = Bundle()
        // Logs the event with an empty parameter bundle; a failure is printed and otherwise
        // ignored.
        try {
            firebaseAnalytics.logEvent("PremiumCam_tp", params)
            Log.d("tp_event_1", "PremiumCam_tp")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the control preference is false, the bottom banner frame is hidden. The shared
     * collapsible banner is detached from its parent, destroyed and set to null, so the next
     * screen starts without it. binding is cleared before super, so no code after this may touch
     * views.
     */
    override fun onDestroyView() {
        val bannerControl = prefHelper.prefs!!.getBoolean("setPremiumCamBannerControl", false)

        binding?.bannerAd!!.apply {
            Log.d("BannerMediation", "destroyBanner: ")
            if (!bannerControl) {
                visibility = View.GONE
            }
        }

        if (BannerAdLoader.collapsibleBanner != null) {
            (BannerAdLoader.collapsibleBanner?.parent as ViewGroup?)?.removeView(BannerAdLoader.collapsibleBanner)
        }
        BannerAdLoader.collapsibleBanner?.destroy()
        BannerAdLoader.collapsibleBanner = null
        binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the context is not an Activity.
        activity = context as Activity
    }

    /**
     * layoutType 2 builds a three-column grid and 0 a vertical list. Any other value still parses
     * the data but leaves the recycler's adapter and layout manager as they were.
     */
    fun loadCameras(layoutType: Int) {
        allCameras = ArrayList()
        var storedJson = ""
        var cameraData = ""
        try {
            // A null stored value is turned into an empty string, so both null and empty fall back
            // to the asset.
            storedJson = prefHelper.getLiveEarthPremium(activity) ?: ""
            if (storedJson != ""){
                cameraData = storedJson
            }else{
                val inputStream = activity.getAssets().open("premium.json")
                cameraData = inputStream.bufferedReader().use { it.readText() }
            }
            Log.d("openViewData",cameraData)
        } catch (e: Exception) {
            // Read errors are only logged; cameraData keeps whatever it held before the failure.
            Log.d("openViewData",e.toString())
        }

        val cameraModels = arrayListOf<CameraModel>()

        // Each element must be an object with all six c_ keys. JSONObject.getString throws
        // JSONException on a missing key, and that ends the whole load rather than skipping one
        // camera.
        val cameraJsonArray = JSONArray(cameraData)
        for (i in 0 until cameraJsonArray.length()) {
            val cameraJson = cameraJsonArray.getJSONObject(i)
            val camera = CameraModel()
            camera.cId = cameraJson.getString("c_id")
            camera.cTitle = cameraJson.getString("c_name")
            camera.cUrl = cameraJson.getString("c_url")
            camera.cCategory = cameraJson.getString("c_category")
            camera.cCountry = cameraJson.getString("c_country")
            camera.cTimeZone = cameraJson.getString("c_timezone")
            val timeZoneId = cameraJson.getString("c_timezone")
            val currentTime = Date()
            // A new formatter is built per camera and set to that camera's zone;
            // TimeZone.getTimeZone returns GMT for an unrecognised ID. Example: at 20:05 UTC, zone
            // Asia/Tokyo gives 05:05 AM.
            val dateFormatter: DateFormat = SimpleDateFormat(timeFormat)
            dateFormatter.timeZone = TimeZone.getTimeZone(timeZoneId)
            camera.cTime = dateFormatter.format(currentTime)
            cameraModels.add(camera)
        }

        allCameras.addAll(cameraModels)

        if (layoutType == 2) {
            cameraAdapter = CameraAdapter(activity, allCameras, this, 3, 2)
            val gridLayoutManager = GridLayoutManager(activity, 3)
            binding?.allCamRecycler?.layoutManager = gridLayoutManager
            binding?.allCamRecycler?.adapter = cameraAdapter

        } else if (layoutType == 0) {
            cameraAdapter = CameraAdapter(activity, allCameras, this, 3, 0)
            val layoutManager = LinearLayoutManager(activity)
            binding?.allCamRecycler?.layoutManager = layoutManager
            binding?.allCamRecycler?.adapter = cameraAdapter
        }
    }

    override fun onCameraClick(camera: CameraModel) {
        selectedCamera = camera
        pendingAction = "onItemClick"
        showAdForType(prefHelper.dashboardLiveCameraControl)
    }

    /**
     * Both branches check isAdded and isResumed and that the current destination is still this
     * screen, so a late ad callback or a repeated tap cannot pop or navigate from elsewhere.
     * Navigation errors are printed and swallowed.
     */
    fun handlePendingAction() {
        when (pendingAction) {
            "onBackPressed" -> {
                if (isAdded && isResumed) {
                    try {
                        if (findNavController().currentDestination?.id ==
                            R.id.livePremiumCamActivity
                        ) view?.let {
                            Navigation.findNavController(
                                it
                            ).popBackStack()
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
            "PAD" -> {}
            "onItemClick" ->     {
                // Strips the watch-URL prefix to leave the video ID; a URL in any other form
                // passes through unchanged.
                val videoId = selectedCamera.cUrl.replace("https://www.youtube.com/watch?v=", "")
                val bundle = Bundle()
                bundle.putString("videoId", videoId)
                bundle.putString("title", selectedCamera.cTitle)
                bundle.putString("jsonFile", "premium.json")
                bundle.putString("callFrom", "LivePremium")
                if (isAdded && isResumed) {
                    try {
                        if (findNavController().currentDestination?.id ==
                            R.id.livePremiumCamActivity
                        ) view?.let { view ->
                            Navigation.findNavController(
                                view
                            ).navigate(R.id.action_livePremiumCamActivity_to_playerActivity, bundle)
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
        // Cleared even when a guard blocks navigation, so a skipped action is dropped rather than
        // retried.
        pendingAction = ""
    }
}
