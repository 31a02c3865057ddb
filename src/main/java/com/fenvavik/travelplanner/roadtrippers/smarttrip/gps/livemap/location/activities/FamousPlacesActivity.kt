/*
 * Shows live cameras in a one-column list or a three-column grid, and places a banner at the top
 * or the bottom according to a preference. A camera tap and the toolbar back both record a
 * pendingAction and then call showAdForType. That call either runs the action at once or shows an
 * interstitial, and the ad callbacks drive the shared LoadingViewModel and run the action
 * afterwards. handlePendingAction is the only place that navigates, and it clears the action so
 * that each one runs at most once.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import adapters.CameraAdapter
import ads.BannerAdLoader
import ads2.InterstitialAdManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.ActivityObserver
import app.listeners.FamousPlacesBackCallback
import app.listeners.FamousPlacesBooleanHandler
import app.listeners.FamousPlacesSearchWatcher
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel
import com.google.firebase.analytics.FirebaseAnalytics
import layouts.ToolbarMainMoreBinding
import listeners.CameraListener
import loading.LoadingBinding
import org.json.JSONArray
import ui.binding.ThumbnailListBinding
import viewmodels.LoadingViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Live cameras of famous places (famous.json, or the stored `live_earth_famous`), as a list or a grid. */
class FamousPlacesActivity : BaseActivity(), CameraListener, InterstitialAdManager.AdActionListener {

    /**
     * Set in onAttach, and every context use below goes through it, so it is valid only while the
     * fragment is attached.
     */
    lateinit var activity: Activity
    /**
     * Non-null only from onCreateView until onDestroyView, which is why every access uses safe
     * calls.
     */
    var binding: ThumbnailListBinding? = null
    lateinit var allCameras: ArrayList<CameraModel>
    lateinit var cameraAdapter: CameraAdapter
    /**
     * 0 selects the list and 2 the grid; the toolbar buttons set it before they reload.
     */
    var viewType = INITIAL_MODE
    /**
     * Holds "", "onItemClick" or "onBackPressed". It is set before an ad may show and consumed by
     * handlePendingAction.
     */
    var pendingAction = ""
    var backClickLocked = false
    val backClickDelayMillis = 1200L
    /**
     * The camera of the last tap, read when the pending "onItemClick" finally runs.
     */
    private var selectedCamera = CameraModel()
    /**
     * Scoped to the host activity, so every screen that uses this ViewModel sees the same loading
     * flag.
     */
    val viewModel by activityViewModels<LoadingViewModel>()

    companion object {
        const val INITIAL_MODE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root must be a RelativeLayout or the cast below
        // throws.
        val view = layoutInflater.inflate(R.layout.activity_famous_places, null, false)
        binding = ThumbnailListBinding(
            view as RelativeLayout,
            view.findViewById(R.id.adLoading1),
            view.findViewById(R.id.allCamRecycler),
            view.findViewById(R.id.bannerAd),
            view.findViewById(R.id.bannerAdTop),
            LoadingBinding.bind(view.findViewById(R.id.banner_loading)),
            LoadingBinding.bind(view.findViewById(R.id.banner_loading_top)),
            view.findViewById(R.id.gridType),
            view.findViewById(R.id.listType),
            ToolbarMainMoreBinding.bind(view.findViewById(R.id.toolbarMainMore))
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sp = prefHelper.prefs!!
        // True uses the top slot and its loader, false the bottom one. The keys share their names
        // with remote values copied in SplashActivity.
        val isTopBottom = sp.getBoolean("setFamousBannerTopBottom", false)
        BannerAdLoader().loadBanner(
            activity,
            if (isTopBottom) binding?.bannerAdTop!! else binding?.bannerAd!!,
            sp.getString("setFamousBanner", "").toString(),
            if (isTopBottom) binding?.bannerLoadingTop?.root!! else binding?.bannerLoading?.root!!,
            sp.getBoolean("setFamousBannerControl", false), "Famous", isTopBottom
        )

        // Each new view starts in list mode, even if viewType still holds 2 from an earlier view.
        loadCameras(INITIAL_MODE)

        binding?.toolbarMainMore?.backIcon?.setImageResource(R.drawable.ic_arrow_back)
        binding?.toolbarMainMore?.titleText?.text = activity.getString(R.string.famous_places)
        binding?.toolbarMainMore?.moreIcon?.setOnClickListener {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only when an input method is active and a view holds focus.
            if (imm.isActive && activity.currentFocus != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        }
        binding?.toolbarMainMore?.backIcon?.setOnClickListener {
            // This flag makes the back action run once per backClickDelayMillis.
            if (backClickLocked) {
                return@setOnClickListener
            }
            backClickLocked = true
            // Analytics failures are caught so they never stop the back action below.
            try {
                FirebaseAnalytics.getInstance(activity).logEvent("onBackFamous_tp", Bundle())
                Log.d("tp_event_1", "onBackFamous_tp")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // A non-empty search field is cleared; otherwise the screen's ad is shown.
            pendingAction = "onBackPressed"
            val query = binding?.toolbarMainMore?.searchInput?.text
            if (query != null && query.isNotEmpty()) {
                query.clear()
            } else {
                showAdForType(prefHelper.dashboardFamousCamControl)
            }
            // The unlock is posted on every accepted click, whether the query was cleared or the
            // ad path ran.
            Handler(Looper.getMainLooper()).postDelayed({ backClickLocked = false }, backClickDelayMillis)
        }
        binding?.toolbarMainMore?.clearIcon?.setOnClickListener {
            // Tapping clearIcon starts PremiumViewActivity.
            startActivity(Intent(activity, PremiumViewActivity::class.java))
        }
        binding?.listType?.setOnClickListener {
            viewType = INITIAL_MODE
            loadCameras(viewType)
        }
        binding?.gridType?.setOnClickListener {
            viewType = 2
            loadCameras(viewType)
        }
        binding?.toolbarMainMore?.searchInput?.addTextChangedListener(FamousPlacesSearchWatcher(this))

        // Tied to the view's lifecycle, so the callback goes away with this view and is added
        // again with the next one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FamousPlacesBackCallback(this))
        viewModel.loading.observe(viewLifecycleOwner, ActivityObserver(1, FamousPlacesBooleanHandler(this)))
    }

    /**
     * "false" keeps the pending action and turns the loading flag on. Any other value, including
     * the "" sent when showing fails, runs the action and turns the flag off.
     */
    override fun onAdFinished(value: String) {
        if (value == "false") {
            viewModel.setLoading(true)
        } else {
            handlePendingAction()
            viewModel.setLoading(false)
        }
    }

    override fun onAdAction(value: String) {
        viewModel.setLoading(true)
    }

    /** Only mode 2 shows an interstitial; purchased users and every other mode run the action at once. */
    fun showAdForType(mode: Int) {
        // For example, with dashboardFamousCamControl at 2 and no purchase, an interstitial is
        // requested with the dashboardInt unit; at 0 or 1 the tap navigates at once.
        if (prefHelper.isAppPurchased() || mode != 2) {
            handlePendingAction()
            return
        }
        try {
            InterstitialAdManager.showAd(
                activity, binding?.adLoading1!!, this, "",
                prefHelper.dashboardInt.toString(), "other", prefHelper.isDashboardIntLoading
            )
        } catch (e: Exception) {
            // A failure to show counts as a finished ad, so the pending action still runs.
            onAdFinished("")
            e.printStackTrace()
        }
    }

    override fun onCameraClick(cameraModel: CameraModel) {
        selectedCamera = cameraModel
        pendingAction = "onItemClick"
        showAdForType(prefHelper.dashboardFamousCamControl)
    }

    fun handlePendingAction() {
        when (pendingAction) {
            "onItemClick" -> {
                val bundle = Bundle()
                // Stripping the watch-page prefix leaves only the video id. A cUrl without that
                // prefix is passed on whole.
                bundle.putString("videoId", selectedCamera.cUrl.replace("https://www.youtube.com/watch?v=", ""))
                bundle.putString("title", selectedCamera.cTitle)
                bundle.putString("jsonFile", "famous.json")
                bundle.putString("callFrom", "FamousPlaces")
                // Navigates only while this fragment is added, resumed and still the current
                // destination, so a late ad callback cannot navigate away from another screen.
                if (isAdded && isResumed && findNavController().currentDestination?.id == R.id.famousPlacesActivity) {
                    findNavController().navigate(R.id.playerActivity, bundle)
                }
            }
            "onBackPressed" -> {
                if (isAdded && isResumed && findNavController().currentDestination?.id == R.id.famousPlacesActivity) {
                    findNavController().popBackStack()
                }
            }
        }
        // Cleared on every branch, so an unknown or repeated callback does nothing.
        pendingAction = ""
    }

    fun loadCameras(mode: Int) {
        // Rebuilt on every call, so each mode switch reads and parses the source again.
        allCameras = ArrayList()
        var json = ""
        try {
            // The stored text wins, and the asset is read only when that text is null or empty.
            json = prefHelper.getLiveEarthFamous(activity) ?: ""
            if (json == "") {
                json = activity.assets.open("famous.json").bufferedReader().use { it.readText() }
            }
        } catch (e: Exception) {
            // A read failure is only logged, and json keeps whatever it held.
            Log.d("openViewData", e.toString())
        }
        // JSONArray needs JSON array text; an empty or malformed string throws here, outside the
        // try.
        val cameraJsonArray = JSONArray(json)
        for (i in 0 until cameraJsonArray.length()) {
            val cameraJson = cameraJsonArray.getJSONObject(i)
            // Each entry's time is formatted once, at load, as 12-hour time with AM/PM in the
            // camera's zone. At 14:05 UTC a zone of Asia/Tokyo gives "11:05 PM" in an English
            // locale, and an unknown zone id falls back to GMT. getString throws if an entry lacks
            // a key.
            val dateFormatter = SimpleDateFormat("hh:mm a")
            dateFormatter.timeZone = TimeZone.getTimeZone(cameraJson.getString("c_timezone"))
            allCameras.add(CameraModel(cTitle = cameraJson.getString("c_name"), cId = cameraJson.getString("c_id"), cUrl = cameraJson.getString("c_url"),
                cCountry = cameraJson.getString("c_country"), cCategory = cameraJson.getString("c_category"),
                cTime = dateFormatter.format(Date()), cTimeZone = cameraJson.getString("c_timezone")))
        }
        // 0 a one-column list, 2 a three-column grid
        cameraAdapter = CameraAdapter(activity, allCameras, this, 2, mode)
        // Mode 2 gets three columns; any other value, not only 0, gets a vertical list.
        binding?.allCamRecycler?.layoutManager = if (mode == 2) GridLayoutManager(activity, 3) else LinearLayoutManager(activity)
        binding?.allCamRecycler?.adapter = cameraAdapter
    }

    override fun onDestroyView() {
        // The bottom banner is hidden unless setFamousBannerControl is true.
        if (!prefHelper.prefs!!.getBoolean("setFamousBannerControl", false)) {
            binding?.bannerAd?.visibility = View.GONE
        }
        // The collapsible banner lives in a static field, so it is detached, destroyed and cleared
        // here so that it does not outlive this view.
        BannerAdLoader.collapsibleBanner?.let { adView ->
            (adView.parent as ViewGroup?)?.removeView(adView)
            adView.destroy()
        }
        BannerAdLoader.collapsibleBanner = null
        // Cleared before super, so nothing reaches the destroyed views through binding.
        binding = null
        super.onDestroyView()
    }
}
