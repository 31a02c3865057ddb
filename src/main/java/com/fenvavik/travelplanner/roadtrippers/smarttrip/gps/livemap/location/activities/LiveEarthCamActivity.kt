/*
 * Shows a searchable list or three-column grid of live cameras, read from a stored JSON string or
 * the bundled all.json asset, with a banner ad and an optional interstitial before leaving or
 * opening a camera. onCreateView builds the PhotoGridBinding, onViewCreated loads the banner and
 * cameras and wires the toolbar, and onDestroyView tears the banner down and drops the binding. A
 * camera tap or back press records a pendingAction string. showAdForType then either runs
 * handlePendingAction at once or shows an interstitial, whose outcome reaches handlePendingAction
 * through onAdFinished or the shared LoadingViewModel. handlePendingAction navigates to the player
 * or pops the back stack, then clears pendingAction so each action runs once.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import layouts.ToolbarMainMoreBinding
import app.listeners.ActivityObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel
import adapters.CameraAdapter
import ads.BannerAdLoader
import ui.binding.PhotoGridBinding
import listeners.CameraListener
import ads2.InterstitialAdManager
import viewmodels.LoadingViewModel
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import loading.LoadingBinding

class LiveEarthCamActivity : BaseActivity(), CameraListener, InterstitialAdManager.AdActionListener {

    /**
     * Scoped to the host activity, so the loading flag is shared with other observers there. It is
     * set to true when an ad is closed or acted on, and back to false once the pending action has
     * run.
     */
    private val viewModel: LoadingViewModel by activityViewModels()

    val backClickDelayMillis: Long = 1200
    private var backClickLocked = false
    /**
     * Either LIST_LAYOUT or 2 (three-column grid). It is kept so the search filter builds its
     * adapter in the same mode as the current layout manager.
     */
    private var layoutType = LIST_LAYOUT

    /**
     * Set by onCameraClick and read by handlePendingAction after any ad, so it must hold the
     * tapped camera until the action runs.
     */
    var selectedCamera = CameraModel()
    /**
     * Holds onItemClick, onBackPressed or empty. handlePendingAction dispatches on it and resets
     * it to empty.
     */
    private var pendingAction = ""
    /**
     * Non-null only between onCreateView and onDestroyView. The handlers use safe calls, but
     * onViewCreated and onDestroyView force it with !! and so need it set.
     */
    var binding: PhotoGridBinding? = null
    lateinit var activity: Activity
    lateinit var allCameras: ArrayList<CameraModel>
    lateinit var cameraAdapter: CameraAdapter
    private val timeFormat = "hh:mm a"

    companion object {
        const val LIST_LAYOUT = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity. This activity is used
        // for ads, analytics, assets and adapters.
        activity = context as Activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sp = prefHelper.prefs!!

        // The same preference picks both the banner container and its loading view, and it is also
        // passed to loadBanner as the last argument.
        val (bannerFrame: FrameLayout, bannerLoadingRoot: ConstraintLayout) = if (sp.getBoolean("setEarthCamBannerTopBottom", false)) {

            Pair(binding?.bannerAdTop!!, binding?.bannerLoadingTop?.root!!)
        } else {

            Pair(binding?.bannerAd!!, binding?.bannerLoading?.root!!)
        }

        BannerAdLoader().loadBanner(
            activity, bannerFrame, sp.getString("setEarthCamBanner", "").toString(),
            bannerLoadingRoot, sp.getBoolean("setEarthCamBannerControl", false),"EarthCam", sp.getBoolean("setEarthCamBannerTopBottom", false))

        // The screen starts in list mode.
        loadCameras(LIST_LAYOUT)


        binding?.toolbarMainMore?.backIcon?.setImageResource(R.drawable.ic_arrow_back)
        // The more icon only hides the soft keyboard, and only when the keyboard is active for a
        // focused view.
        binding?.toolbarMainMore?.moreIcon?.setOnClickListener {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive && activity.currentFocus != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        }
        binding?.toolbarMainMore?.backIcon?.setOnClickListener { onBackClick() }
        binding?.listType?.setOnClickListener {
            layoutType = LIST_LAYOUT
            loadCameras(layoutType)
        }
        binding?.gridType?.setOnClickListener {
            // Switching layout goes through loadCameras, which reparses the JSON instead of
            // reusing allCameras, so the shown local times are recomputed.
            layoutType = 2
            loadCameras(layoutType)
        }
        // Title or country, ignoring case; an empty query shows every camera again.
        binding?.toolbarMainMore?.searchInput?.doAfterTextChanged { text ->
            val query = text.toString()
            // filterTo with a fresh ArrayList leaves allCameras untouched, so each query filters
            // the full list. For example, the query "ind" matches a title or country containing
            // "India" or "Indiana".
            val found = allCameras.filterTo(ArrayList()) { it.cTitle.contains(query, true) || it.cCountry.contains(query, true) }
            // Only the adapter is replaced and the layout manager set by loadCameras stays, so
            // layoutType is passed to keep rows matching it.
            cameraAdapter = CameraAdapter(activity, found, this, 1, layoutType)
            binding?.allCamRecycler?.adapter = cameraAdapter
        }
        binding?.toolbarMainMore?.clearIcon?.setOnClickListener {
            startActivity(Intent(activity, PremiumViewActivity::class.java))
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. It routes system
        // back through the same guard as the back icon.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackClick()
        })
        // After an ad: the pending action runs once, then the flag is reset.
        viewModel.loading.observe(viewLifecycleOwner, ActivityObserver(2) { closed: Any? ->
            if (closed == true) {
                handlePendingAction()
                viewModel.setLoading(false)
            }
        })
    }

    /**
     * Back icon and back press. backClickLocked is the run-once guard, reset after backClickDelayMillis.
     * A non-empty search field is cleared instead of leaving the screen.
     */
    private fun onBackClick() {
        if (backClickLocked) {
            return
        }
        backClickLocked = true
        try {
            FirebaseAnalytics.getInstance(activity).logEvent("onBackEarth_tp", Bundle())
            Log.d("tp_event_1", "onBackEarth_tp")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Set even when the search is only cleared; in that branch no ad or navigation follows
        // from here.
        pendingAction = "onBackPressed"
        val query = binding?.toolbarMainMore?.searchInput?.text
        if (query != null && query.isNotEmpty()) {
            query.clear()
        } else {
            showAdForType(prefHelper.dashboardLiveEarthCamControl)
        }
        // Unlocks 1200 ms later on the main thread, whichever branch ran.
        Handler(Looper.getMainLooper()).postDelayed({ backClickLocked = false }, backClickDelayMillis)
    }


    override fun onAdFinished(value: String) {
        // A "false" result defers the action to the loading observer in onViewCreated, which runs
        // it when the flag turns true. Any other value runs it now.
        if (value == "false") {
            viewModel.setLoading(true)
            return
        }

        handlePendingAction()
        viewModel.setLoading(false)
    }

    override fun onAdAction(action: String) {
        // The action string is ignored. Any ad action raises the loading flag, and the observer
        // then runs the pending action.
        viewModel.setLoading(true)
    }

    private fun showAdForType(mode: Int) {
        // Purchased users and any mode other than 2 skip the interstitial and run the action
        // immediately.
        if (prefHelper.isAppPurchased()) {
            handlePendingAction()
            return
        }

        if (mode != 2) {
            handlePendingAction()
            return
        }
        try {
            val adUnitId = prefHelper.dashboardInt.toString()
            val showLoading = prefHelper.isDashboardIntLoading

            // adLoading1 is forced with !!, so a missing binding throws here and lands in the
            // catch.
            InterstitialAdManager.showAd(activity, binding?.adLoading1!!, this, "", adUnitId, "other", showLoading)
        } catch (e: Exception) {
            // An empty value is not "false", so onAdFinished runs the pending action directly and
            // the tap or back press is not lost.
            onAdFinished("")
            e.printStackTrace()
        }
    }

    private fun loadCameras(layoutType: Int) {
        // A new list replaces the old one, so the search handler sees only cameras from this load.
        allCameras = arrayListOf<CameraModel>()
        var jsonString = ""

        try {
            // Stored JSON wins. The bundled all.json is read only when the stored value is null or
            // empty.
            jsonString = prefHelper.getLiveEarthCams(activity) ?: ""
            if (jsonString == "") {
                jsonString = activity.assets.open("all.json").bufferedReader().use { it.readText() }
            }
            Log.d("openViewData", jsonString)
        } catch (e: Exception) {
            Log.d("openViewData", "$e")
        }


        val cameras = ArrayList<CameraModel>()
        val cameraJsonArray = JSONArray(jsonString)
        for (i in 0 until cameraJsonArray.length()) {
            val cameraJson = cameraJsonArray.getJSONObject(i)
            val camModel = CameraModel()
            // getString throws JSONException when a key is missing, so every entry must carry all
            // six keys.
            camModel.cId = cameraJson.getString("c_id")
            camModel.cTitle = cameraJson.getString("c_name")
            camModel.cUrl = cameraJson.getString("c_url")
            camModel.cCategory = cameraJson.getString("c_category")
            camModel.cCountry = cameraJson.getString("c_country")
            camModel.cTimeZone = cameraJson.getString("c_timezone")
            // To set Timezone in item
            val timeZone: String = cameraJson.getString("c_timezone")

            val currentTime = Date()
            // hh:mm a gives 12-hour time with an AM/PM marker, so 14:05 in the camera's zone
            // becomes 02:05 PM. The time is fixed at load and changes only when loadCameras runs
            // again.
            val dateFormatter = SimpleDateFormat(timeFormat)
            // TimeZone.getTimeZone falls back to GMT for an unrecognised ID, so a bad c_timezone
            // shows GMT time instead of failing.
            dateFormatter.timeZone = TimeZone.getTimeZone(timeZone)
            camModel.cTime = dateFormatter.format(currentTime)
            cameras.add(camModel)
        }
        allCameras.addAll(cameras)

        // A layoutType other than LIST_LAYOUT or 2 leaves the recycler's adapter and layout
        // manager unchanged.
        when (layoutType) {
            LIST_LAYOUT -> {
                cameraAdapter = CameraAdapter(activity, allCameras, this, 1,LIST_LAYOUT)
                val mLayoutManager = LinearLayoutManager(activity)
                binding?.allCamRecycler?.layoutManager = mLayoutManager
                binding?.allCamRecycler?.adapter = cameraAdapter
            }
            2 -> {
                cameraAdapter = CameraAdapter(activity, allCameras, this, 1,2)
                // Grid mode places three cameras per row.
                val mLayoutManager = GridLayoutManager(activity,3)
                binding?.allCamRecycler?.layoutManager = mLayoutManager
                binding?.allCamRecycler?.adapter = cameraAdapter
            }
        }
    }

    /**
     * Runs the action recorded by onCameraClick or onBackClick. It is reached from showAdForType
     * directly, from onAdFinished, or from the loading observer.
     */
    private fun handlePendingAction() {
        when (pendingAction) {
            "onItemClick" -> {
                //select cam to play
                val videoId = selectedCamera.cUrl.replace("https://www.youtube.com/watch?v=", "")
                // videoId is the camera URL with the watch-page prefix removed. A URL without that
                // prefix is passed whole.
                val bundle     = Bundle().apply {
                    putString("videoId", videoId)
                    putString("title", selectedCamera.cTitle)
                    putString("jsonFile", "all.json")
                    putString("callFrom", "LiveEarth")
                }

                // Navigation happens only while the screen is added, resumed and still the current
                // destination, so a second call after navigating away does nothing instead of
                // throwing.
                if (isAdded && isResumed) {
                    try {
                        val destination = findNavController().currentDestination
                        if (destination != null && destination.id == R.id.liveEarthCamActivity) {
                            this.view?.findNavController()?.navigate(R.id.action_liveEarthCamActivity_to_playerActivity,bundle)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "onBackPressed" -> {
                // Same guard as the item branch, so this screen is popped at most once.
                if (isAdded && isResumed) {
                    try {
                        val destination = findNavController().currentDestination
                        if (destination != null && destination.id == R.id.liveEarthCamActivity) {
                            this.view?.findNavController()?.popBackStack()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "PAD" -> {}
        }
        // Cleared after every dispatch, including unmatched values, so a repeated call is a no-op.
        pendingAction = ""
    }

    /**
     * CameraListener callback for a tapped camera.
     */
    override fun onCameraClick(model: CameraModel) {
        this.selectedCamera = model
        //Firebase Event
        val eventPrefix = "itemClickEarth_"
        val eventName = eventPrefix + "tp"

        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()

        try {
            firebaseAnalytics.logEvent(eventName, bundle)
            Log.d("tp_event_1", eventName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set before showAdForType because every path through it ends in handlePendingAction,
        // either directly or after the ad finishes.
        pendingAction = "onItemClick"

        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The keyboard is hidden before any ad or navigation starts.
        if (imm.isActive && activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                0
            )
        }
        showAdForType(prefHelper.dashboardLiveEarthCamControl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's layout params come from the layout alone. The
        // root must be a RelativeLayout for the cast below.
        val view: View = layoutInflater.inflate(R.layout.activity_live_earth_cam, null, false)

        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup either returns the view or throws with its resource name. Some views are
        // only checked for presence and are not passed into the binding.
        val adLoading1 = view.findViewById<RelativeLayout>(R.id.adLoading1) ?: missingView(R.id.adLoading1)
        val allCamRecycler = view.findViewById<RecyclerView>(R.id.allCamRecycler) ?: missingView(R.id.allCamRecycler)
        val bannerAd = view.findViewById<FrameLayout>(R.id.bannerAd) ?: missingView(R.id.bannerAd)
        val bannerAdLayout = view.findViewById<ConstraintLayout>(R.id.bannerAdLayout) ?: missingView(R.id.bannerAdLayout)
        val bannerAdLayoutTop = view.findViewById<ConstraintLayout>(R.id.bannerAdLayoutTop) ?: missingView(R.id.bannerAdLayoutTop)
        val bannerAdTop = view.findViewById<FrameLayout>(R.id.bannerAdTop) ?: missingView(R.id.bannerAdTop)
        val bannerAdmobContainer = view.findViewById<FrameLayout>(R.id.bannerAdmobContainer) ?: missingView(R.id.bannerAdmobContainer)
        val bannerHolder = view.findViewById<RelativeLayout>(R.id.bannerHolder) ?: missingView(R.id.bannerHolder)
        val bannerLoading = view.findViewById<View>(R.id.banner_loading) ?: missingView(R.id.banner_loading)
        // Both loading includes are bound with LoadingBinding so onViewCreated can pick either
        // root by the top/bottom preference.
        val bannerLoadingBinding = LoadingBinding.bind(bannerLoading)
        val bannerLoadingTop = view.findViewById<View>(R.id.banner_loading_top) ?: missingView(R.id.banner_loading_top)
        val bannerLoadingTopBinding = LoadingBinding.bind(bannerLoadingTop)
        val bannerLoadingView = view.findViewById<ConstraintLayout>(R.id.bannerLoadingView) ?: missingView(R.id.bannerLoadingView)
        val gridType = view.findViewById<ImageView>(R.id.gridType) ?: missingView(R.id.gridType)
        val listType = view.findViewById<ImageView>(R.id.listType) ?: missingView(R.id.listType)
        val mode = view.findViewById<RelativeLayout>(R.id.mode) ?: missingView(R.id.mode)
        val toolbarMainMore = view.findViewById<View>(R.id.toolbarMainMore) ?: missingView(R.id.toolbarMainMore)

        val liveEarthCamBinding = PhotoGridBinding(
            view as RelativeLayout,
            adLoading1,
            allCamRecycler,
            bannerAd,
            bannerAdTop,
            bannerAdmobContainer,
            bannerLoadingBinding,
            bannerLoadingTopBinding,
            gridType,
            listType,
            ToolbarMainMoreBinding.bind(toolbarMainMore)
        )
        binding = liveEarthCamBinding

        return view
    }

    override fun onDestroyView() {
        val sp: SharedPreferences = prefHelper.prefs!!
        val bannerControl = sp.getBoolean("setEarthCamBannerControl", false)

        val bannerAd: FrameLayout = binding?.bannerAd!!

        Log.d("BannerMediation", "destroyBanner: ")

        // With banner control off, the banner frame is hidden; with it on, its visibility is left
        // as it was.
        if (!bannerControl) {
            bannerAd.visibility = View.GONE
        }




        // collapsibleBanner lives on BannerAdLoader rather than this screen, so it is detached from its
        // parent before destroy and then nulled.
        BannerAdLoader.collapsibleBanner?.let { adView ->
            val parentView = adView.parent
            if (parentView != null) {
                (parentView as ViewGroup).removeView(adView)
            }
            adView.destroy()
        }

        BannerAdLoader.collapsibleBanner = null
        // Cleared before super, so later safe calls on binding find null instead of views from the
        // destroyed hierarchy.
        binding = null
        super.onDestroyView()
    }
}
