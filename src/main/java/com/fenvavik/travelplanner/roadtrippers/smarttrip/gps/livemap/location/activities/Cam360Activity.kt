/*
 * Shows a searchable list of 360-degree camera videos. It is hosted as a navigation destination,
 * and a banner ad plus an optional interstitial ad gate its navigation. onCreateView builds a
 * ThumbnailGridBinding, and onViewCreated then loads the banner, fills the RecyclerView from JSON
 * through loadCameras and wires the toolbar, search and mode buttons. Camera taps and back presses
 * are not carried out directly: each stores a pendingAction string and calls showAdForType. The
 * action runs in handlePendingAction, either at once or after InterstitialAdManager reports
 * through onAdFinished. Loading-overlay visibility flows through the activity-scoped
 * LoadingViewModel.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import ads.BannerAdLoader
import adapters.CameraAdapter
import loading.LoadingBinding
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel
import ui.binding.ThumbnailGridBinding
import ads2.InterstitialAdManager
import java.io.BufferedReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import listeners.CameraListener
import org.json.JSONArray
import layouts.ToolbarMainMoreBinding
import viewmodels.LoadingViewModel

/**
 * Acts as a fragment-style destination, using onAttach, onCreateView, requireActivity and
 * findNavController, and it receives both adapter clicks and interstitial callbacks.
 */
class Cam360Activity : BaseActivity(), CameraListener, InterstitialAdManager.AdActionListener {

    private var backClickLocked: Boolean = false

    /**
     * Last chosen layout: LIST_MODE (0) for a vertical list, or 2 for a three-column grid.
     */
    private var viewMode = LIST_MODE
    /**
     * Non-null only between onCreateView and onDestroyView; listeners and ad callbacks reach views
     * through it with safe calls.
     */
    private var binding: ThumbnailGridBinding? = null
    /**
     * Set in onAttach and used as the Context for services, assets, ads and adapters.
     */
    private lateinit var activity: Activity
    /**
     * Recreated by every loadCameras call; search always filters from this full list, not from the
     * last filtered result.
     */
    private lateinit var allCameras: ArrayList<CameraModel>
    private lateinit var cameraAdapter: CameraAdapter
    /**
     * 12-hour clock with an AM/PM marker, used for each camera's local time.
     */
    private val timeFormat = "hh:mm a"
    private val backClickDelayMillis = 1200L

    /**
     * Scoped to the host activity, so the loading state is shared with it rather than
     * with this fragment alone.
     */
    private val viewModel: LoadingViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the attach context is an Activity; any other context throws
        // ClassCastException.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the root is later cast to RelativeLayout, so the layout's
        // root must be one.
        val view = layoutInflater.inflate(R.layout.activity_cam360, null, false)
        // Every view of the layout must be present, otherwise inflation fails
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val adLoading1 = required<RelativeLayout>(R.id.adLoading1)
        val allCamRecycler = required<RecyclerView>(R.id.allCamRecycler)
        val bannerAd = required<FrameLayout>(R.id.bannerAd)
        // Several containers are only checked for presence and not kept, so removing them from the
        // layout still fails inflation.
        required<ConstraintLayout>(R.id.bannerAdLayout)
        required<ConstraintLayout>(R.id.bannerAdLayoutTop)
        val bannerAdTop = required<FrameLayout>(R.id.bannerAdTop)
        val bannerAdmobContainer = required<FrameLayout>(R.id.bannerAdmobContainer)
        required<RelativeLayout>(R.id.bannerHolder)
        val bannerLoading = LoadingBinding.bind(required(R.id.banner_loading))
        val bannerLoadingTop = LoadingBinding.bind(required(R.id.banner_loading_top))
        required<ConstraintLayout>(R.id.bannerLoadingView)
        val gridType = required<ImageView>(R.id.gridType)
        val listType = required<ImageView>(R.id.listType)
        required<RelativeLayout>(R.id.mode)
        val toolbar = ToolbarMainMoreBinding.bind(required(R.id.toolbarMain360))
        // The binding keeps only the views the rest of this class uses.
        binding = ThumbnailGridBinding(
            view as RelativeLayout,
            adLoading1,
            allCamRecycler,
            bannerAd,
            bannerAdTop,
            bannerAdmobContainer,
            bannerLoading,
            bannerLoadingTop,
            gridType,
            listType,
            toolbar
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bannerFrame: FrameLayout
        val bannerLoadingRoot: ConstraintLayout
        // The same flag chooses the top or bottom banner slot and is also passed to the loader, so
        // both branches differ only in the slot views.
        if(prefHelper.prefs!!.getBoolean("setCam360BannerTopBottom", false)){
            bannerFrame = binding!!.bannerAdTop
            bannerLoadingRoot = binding!!.bannerLoadingTop.root
            BannerAdLoader().loadBanner(
                activity,
                bannerFrame,
                prefHelper.prefs!!.getString("setCam360Banner", "") ?: "",
                bannerLoadingRoot,
                prefHelper.prefs!!.getBoolean("setCam360BannerControl", false),
                "Cam360",
                prefHelper.prefs!!.getBoolean("setCam360BannerTopBottom", false)
            )
        }else{
            bannerFrame = binding!!.bannerAd
            bannerLoadingRoot = binding!!.bannerLoading.root
            BannerAdLoader().loadBanner(
                activity,
                bannerFrame,
                prefHelper.prefs!!.getString("setCam360Banner", "") ?: "",
                bannerLoadingRoot,
                prefHelper.prefs!!.getBoolean("setCam360BannerControl", false),
                "Cam360",
                prefHelper.prefs!!.getBoolean("setCam360BannerTopBottom", false)
            )
        }
        // Must run before the search listener is attached, because that listener reads allCameras
        // and cameraAdapter, which loadCameras initializes.
        loadCameras(LIST_MODE)
        binding?.toolbarMain360?.backIcon?.setImageResource(R.drawable.ic_arrow_back)
        binding?.toolbarMain360?.titleText?.text = activity.getString(R.string.cameras_360)

        binding?.toolbarMain360?.searchIcon?.setOnClickListener {
            if (binding?.toolbarMain360?.searchInput?.visibility == View.GONE) {
                binding?.toolbarMain360?.searchInput?.visibility = View.VISIBLE
                binding?.toolbarMain360?.searchInput?.requestFocus()
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Forces the soft keyboard open for the newly focused search field.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            } else {
                binding?.toolbarMain360?.searchInput?.visibility = View.GONE
                // Clearing fires onTextChanged with empty text, which every title contains, so the
                // full list comes back.
                binding?.toolbarMain360?.searchInput?.text!!.clear()
                binding?.toolbarMain360?.searchInput?.clearFocus()
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = activity.currentFocus
                if (imm.isActive && view != null)
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        binding?.toolbarMain360?.backIcon?.setOnClickListener {
            // Goes through the dispatcher so the callback registered below applies the ad gate.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding?.toolbarMain360?.moreIcon?.setOnClickListener {
            // Pops directly, without the ad gate or pendingAction.
            findNavController().popBackStack()
        }

        binding?.listType?.setOnClickListener {
            viewMode = LIST_MODE
            // Rebuilds the adapter over a freshly parsed list with a vertical LinearLayoutManager.
            loadCameras(viewMode)
        }
        binding?.gridType?.setOnClickListener {
            viewMode = 2
            // Rebuilds the adapter with a three-column grid layout.
            loadCameras(viewMode)
        }

        binding?.toolbarMain360?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                // No implementation needed here
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation needed here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (s != null) {
                        // Case-insensitive substring match on the title; for example "bay" keeps
                        // "Monterey Bay" and drops "Paris".
                        val result = allCameras.filter { it.cTitle.contains(s, ignoreCase = true) }
                        cameraAdapter.filterList(result)
                    } else {
                        cameraAdapter.filterList(allCameras)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Bound to viewLifecycleOwner, so the callback is removed with the view; while it is
        // enabled, it intercepts every back press.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    pendingAction = "onBackPressed"
                    showAdForType(prefHelper.dashboard360VideosControl)
                }
            }
        )

        // Any observer of the shared loading flag toggles the overlay, including changes made by
        // the host activity.
        viewModel.loading.observe(viewLifecycleOwner) { showing ->
            binding?.adLoading1?.visibility = if (showing == true) View.VISIBLE else View.GONE
        }
    }

    override fun onAdFinished(value: String) {
        // "false" keeps the overlay on; any other value, including "", runs the stored action and
        // then hides the overlay.
        if (value == "false") {
            viewModel.setLoading(true)
        } else {
            handlePendingAction()
            viewModel.setLoading(false)
        }
    }

    override fun onAdAction(value: String) {
        // Shows the overlay while the ad manager works.
        viewModel.setLoading(true)
    }

    /**
     * Written just before showAdForType and consumed and reset by handlePendingAction.
     */
    private var pendingAction: String = ""
    private var selectedCamera: CameraModel = CameraModel()

    /**
     * Only mode 2 for a user without a purchase shows an interstitial; every other mode, and any
     * purchased user, runs the pending action immediately.
     */
    fun showAdForType(mode: Int) {
        if (!prefHelper.isAppPurchased()) {
            when (mode) {
                0 -> {
                    handlePendingAction()
                }
                1 -> {
                    handlePendingAction()
                }
                2 -> {
                    try {
                        // The !! on adLoading1 throws after the view is destroyed; the catch then
                        // calls onAdFinished with "", which runs the pending action anyway.
                        InterstitialAdManager.showAd(
                            activity,
                            binding?.adLoading1!!,
                            this@Cam360Activity,
                            "",
                            prefHelper.dashboardInt.toString(),
                            "other",
                            prefHelper.isDashboardIntLoading
                        )
                    } catch (e: Exception) {
                        onAdFinished("")
                        e.printStackTrace()
                    }
                }
                else -> {
                    handlePendingAction()
                }
            }
        } else {
            handlePendingAction()
        }
    }

    /**
     * Records the camera, logs an analytics event, hides the keyboard, then goes through the same
     * ad gate as back presses.
     */
    override fun onCameraClick(item: CameraModel) {
        selectedCamera = item
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val params = Bundle()
        try {
            firebaseAnalytics.logEvent("itemClickCam_tp", params)
            Log.d("tp_event_1", "itemClickCam_tp")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        pendingAction = "onItemClick"

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus
        if (imm.isActive && view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        val mode = prefHelper.dashboard360VideosControl
        showAdForType(mode)
    }

    /**
     * Runs whichever action was stored, then clears it.
     */
    private fun handlePendingAction() {
        when (pendingAction) {
            "onItemClick" -> {
                try {
                    val videoId = selectedCamera.cUrl.replace("https://www.youtube.com/watch?v=", "")
                    val title = selectedCamera.cTitle
                    val bundle = Bundle()
                    bundle.putString("videoId", videoId)
                    bundle.putString("title", title)
                    bundle.putString("callFrom", "360Cams")
                    // If the ad finishes while this screen is not resumed, nothing navigates, and
                    // the action is still cleared below.
                    if (isAdded && isResumed) {
                        try {
                            (findNavController().currentDestination)?.let {
                                // Navigates only while the controller still sits on this
                                // destination, so a late callback cannot navigate from another
                                // screen.
                                if (it.id == R.id.cam360Activity) {
                                    view?.findNavController()
                                        ?.navigate(R.id.action_cam360Activity_to_playerActivity, bundle)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "onBackPressed" -> {
                if (isAdded && isResumed) {
                    try {
                        (findNavController().currentDestination)?.let {
                            if (it.id == R.id.cam360Activity) {
                                // Pops only while this screen is the current destination, like the
                                // item-click branch.
                                view?.findNavController()?.popBackStack()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            "PAD" -> {
            }
        }
        // Runs for every value, so each stored action executes at most once.
        pendingAction = ""
    }

    override fun onDestroyView() {
        // Reads binding before it is cleared below; super runs last.
        val bannerControl = prefHelper.prefs!!.getBoolean("setCam360BannerControl", false)
        val bannerAd = binding!!.bannerAd
        Log.d("BannerMediation", "destroyBanner: ")
        if (!bannerControl) {
            bannerAd.visibility = View.GONE
        }
        // collapsibleBanner is a static field on BannerAdLoader; it is detached from its parent,
        // destroyed and nulled so the next screen starts without it.
        BannerAdLoader.collapsibleBanner?.let { it.parent?.let { parent -> (parent as ViewGroup).removeView(BannerAdLoader.collapsibleBanner) } }
        BannerAdLoader.collapsibleBanner?.let { it.destroy() }
        BannerAdLoader.collapsibleBanner = null
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SimpleDateFormat")
    fun loadCameras(layoutType: Int) {
        allCameras = arrayListOf()
        var json = ""
        try {
            // A non-empty stored JSON wins; null or empty falls back to the bundled cam360.json
            // asset.
            val storedJson = prefHelper.getLiveEarthCam360(activity) ?: ""
            json = if (storedJson != "") {
                storedJson
            } else {
                val inputStream = activity.assets.open("cam360.json")
                // use closes the reader after the whole file is read.
                inputStream.bufferedReader(Charsets.UTF_8).use(BufferedReader::readText)
            }
            Log.d("openViewData", json)
        } catch (ioException: Exception) {
            // On a read failure, json stays empty.
            Log.d("openViewData", ioException.toString())
        }
        val cameras = ArrayList<CameraModel>(0)
        // Parsing is outside the try, so a JSONException from empty or malformed text reaches the
        // caller.
        val cameraJsonArray = JSONArray(json)
        for (i in 0 until cameraJsonArray.length()) {
            val cameraJson = cameraJsonArray.getJSONObject(i)
            cameras.add(CameraModel().apply {
                // Each of these keys must exist, because getString throws when one is missing.
                cId = cameraJson.getString("c_id")
                cTitle = cameraJson.getString("c_name")
                cUrl = cameraJson.getString("c_url")
                cCategory = cameraJson.getString("c_category")
                cCountry = cameraJson.getString("c_country")
                cTimeZone = cameraJson.getString("c_timezone")
                val zone = cameraJson.getString("c_timezone")
                val currentTime = Date()
                // The time is fixed when the list loads and is not refreshed. For example, at
                // 14:05 UTC a zone of "Asia/Tokyo" gives "11:05 PM". Per java.util.TimeZone, an
                // unknown zone ID yields GMT.
                val dateFormatter = SimpleDateFormat(timeFormat)
                dateFormatter.timeZone = TimeZone.getTimeZone(zone)
                cTime = dateFormatter.format(currentTime)
            })
        }
        allCameras.addAll(cameras)
        // A new adapter replaces the old one each time, so the list scrolls back to the top.
        when (layoutType) {
            LIST_MODE -> {
                cameraAdapter = CameraAdapter(activity, allCameras, this, 1, LIST_MODE)
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding?.allCamRecycler?.layoutManager = layoutManager
                binding?.allCamRecycler?.adapter = cameraAdapter
            }

            2 -> {
                cameraAdapter = CameraAdapter(activity, allCameras, this, 1, 2)
                val gridLayoutManager = GridLayoutManager(activity, 3)
                binding?.allCamRecycler?.layoutManager = gridLayoutManager
                binding?.allCamRecycler?.adapter = cameraAdapter
            }
        }
    }

    companion object {
        /**
         * The list layout code; the grid layout uses the literal 2.
         */
        const val LIST_MODE = 0
    }
}
