/*
 * Runs a place-search screen as a Fragment. It binds its layout by hand in onCreateView, then
 * wires the toolbar, the search field and the back press in onViewCreated, and sends queries
 * through a Retrofit client whose results arrive via SelectionPlacesResponseCallback. A tap on a
 * result or on the back icon does not act at once: it stores a string in pendingAction, and
 * handleState either runs handleSelection directly or shows an interstitial first, with
 * onAdFinished running it afterwards. handleSelection reads pendingAction and then clears it, and
 * it navigates only through navigateTo or navigateBack.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.listeners.SelectionPlacesResponseCallback
import app.listeners.SelectionBackCallback
import app.listeners.SelectionLoadingObserver
import app.listeners.SelectionSearchWatcher
import ads2.InterstitialAdManager
import adapters.PlacesAdapter
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import selectionbinding.SelectionBinding
import layouts.ToolbarTripBinding
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiClintRetrofit
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiInterface
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiResponse
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.LocationModel
import loading.LoadingBinding
import listeners.LocationClickListener
import viewmodels.LoadingViewModel
import navview.SideMenu

class SelectionActivity : Fragment(), LocationClickListener, InterstitialAdManager.AdActionListener {

    /**
     * Set in onAttach from the context, so the cast there requires the host to be an Activity.
     * handleState passes it to the ad manager.
     */
    private lateinit var hostActivity: Activity
    // UI

    var binding: SelectionBinding? = null

    // Data
    lateinit var locations: ArrayList<LocationModel>
    var placesAdapter: PlacesAdapter? = null
    /**
     * The result tapped last. handleSelection reads it when the pending action is
     * onLocationClicked.
     */
    private var selectedLocation: LocationModel? = null
    /**
     * Holds the action to run after any ad, either onLocationClicked or onBackPressed.
     * handleSelection resets it to an empty string, so a second call without a new tap does
     * nothing.
     */
    var pendingAction: String = ""
    var placeQuery: String? = null
    var viewModel: LoadingViewModel? = null

    var geonames: List<ApiResponse.Geoname>? = null

    /**
     * Row limit sent as a string. searchPlaces takes its own maxRows parameter, which shadows this
     * field inside that method.
     */
    val maxRows = "6"

    companion object {
        /**
         * Mode passed by the back icon, which handleState runs directly without trying an ad.
         */
        const val DEFAULT_TYPE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the loading state outlives a recreated view for as long as
        // the fragment lives.
        viewModel = ViewModelProvider(this).get(LoadingViewModel::class.java)

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed,
        // matching the lifetime of the binding.
        viewModel?.loading?.observe(viewLifecycleOwner,
            Observer(SelectionLoadingObserver(this))

        )

        // The back action is stored before handleState so that handleSelection can find it.
        // Loading is set to true only after handleState returns.
        binding?.toolbar?.backIcon?.setOnClickListener(View.OnClickListener { pendingAction = "onBackPressed"; handleState(DEFAULT_TYPE); viewModel?.setLoading(true) })
        binding?.toolbar?.menuIcon?.setOnClickListener(View.OnClickListener { SideMenu.openSideMenu() })
        binding?.tripPlaceTxt?.addTextChangedListener(
            SelectionSearchWatcher(this)
        )
        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,SelectionBackCallback(this))
    }


    /**
     * Called by InterstitialAdManager once the ad is over. It runs the stored action, then clears
     * loading.
     */
    override fun onAdFinished(value:String) {
        handleSelection()
        viewModel?.setLoading(false)
    }


    /**
     * Marks the screen busy while the ad manager acts.
     */
    override fun onAdAction(s:String) {
        viewModel?.setLoading(true)
    }

    /*
        Decides whether an ad is shown before the pending action runs
        Parameter Type - Int
     */
    fun handleState(mode: Int) {
        // Purchased users always run the pending action at once. Otherwise only mode == 2 tries an
        // ad. If loadAd throws, which includes adLoading!! failing after the view is gone, the
        // action runs directly and loading is cleared so the screen does not stay busy.
        if (!BaseActivity.prefHelper.isAppPurchased()) {
            when (mode) {
                0 -> handleSelection()
                1 -> handleSelection()
                2 -> {
                    try {
                        InterstitialAdManager.showAd(hostActivity, binding?.adLoading!!, this, "", BaseActivity.prefHelper.dashboardInt.toString(), "other", BaseActivity.prefHelper.isDashboardIntLoading)
                    }catch (e: Exception) {
                        handleSelection()
                        viewModel?.setLoading(false)
                        e.printStackTrace()
                    }
                }
                else -> handleSelection()
            }
        }else{
            handleSelection()
        }
    }

    /**
     * Searches for places using Retrofit API based on the input query.
     *
     * @param query The search keyword.
     */
    fun searchPlaces(query: String? , maxRows: String) {
        // The new list replaces the old one even if creating the client throws below.
        locations = ArrayList()
        try {
            // If getClient() returns null, the !! throws, the catch below logs it, and no request
            // is sent.
            val apiInterface = ApiClintRetrofit.getClient()!!.create(ApiInterface::class.java)
            Log.d("response", "getPlacsList: $apiInterface")

            // Asynchronous: enqueue returns at once, and SelectionPlacesResponseCallback receives
            // the response later.
            apiInterface.searchPlaces(query, maxRows, "trip")
                .enqueue(SelectionPlacesResponseCallback(this))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLocationClicked(location: LocationModel) {
        selectedLocation = location
        pendingAction = "onLocationClicked"
        // The stored preference picks the mode. For example, 2 tries an ad first, while 0 or 1 go
        // straight to handleSelection.
        handleState(MyApp.prefHelper.dashboardTripPlannerControl)
    }

    /*
        onAttach lifecycle method for Fragment
        Parameter Type - Context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as Activity
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout params come from the layout file alone.
        val view = layoutInflater.inflate(R.layout.activity_selection, null as ViewGroup?, false)
        // Each lookup below sets missingId before it runs, so the exception names the first absent
        // view. For example, a layout without frameHolder throws with frameHolder's resource name
        // even though the earlier views were found.
        var missingId = R.id.adLoading1
        val adLoading = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adLoading1)
        if (adLoading != null) {
            missingId = R.id.bannerAppLovInContainer
            val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerAppLovInContainer)
            if (bannerContainer != null) {
                missingId = R.id.bannerLoadingViewb
                val bannerLoadingView = ViewBindings.findChildViewById<View>(view, R.id.bannerLoadingViewb)
                if (bannerLoadingView != null) {
                    // The included loading layout is bound through its own generated binding
                    // class.
                    val bannerLoading = LoadingBinding.bind(bannerLoadingView)
                    missingId = R.id.frameHolder
                    val frameHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.frameHolder)
                    if (frameHolder != null) {
                        missingId = R.id.recyclerViewPlaces
                        val recyclerViewPlaces = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewPlaces)
                        if (recyclerViewPlaces != null) {
                            missingId = R.id.toolbarMainTripSelection
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarMainTripSelection)
                            if (toolbarView != null) {
                                val toolbar = ToolbarTripBinding.bind(toolbarView)
                                missingId = R.id.tripDest
                                val tripDest = ViewBindings.findChildViewById<TextView>(view, R.id.tripDest)
                                if (tripDest != null) {
                                    missingId = R.id.tripPlaceTxt
                                    val tripPlaceTxt = ViewBindings.findChildViewById<EditText>(view, R.id.tripPlaceTxt)
                                    if (tripPlaceTxt != null) {
                                        // The layout's root must be a RelativeLayout, or this cast
                                        // throws ClassCastException.
                                        val root = view as RelativeLayout
                                        binding = SelectionBinding(root, adLoading, bannerContainer, bannerLoading, frameHolder, recyclerViewPlaces, toolbar, tripDest, tripPlaceTxt)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Released so that the destroyed view tree is not held while the fragment itself lives on.
        binding = null
    }

    /*
        function to handle what will be exact click action if any region clicked by user
        Pending actions - (onBackPressed,onLocationClicked)
     */
    fun handleSelection() {
        when (pendingAction) {
            "onLocationClicked" -> {
                val locationModel = selectedLocation
                //Value Check so runtime crash or any condition not met
                if (binding?.tripPlaceTxt?.text?.isNotEmpty() == true) {

                    // All four fields must be non-null and non-empty. Otherwise the blank-argument
                    // path below is taken.
                    if (!locationModel?.pName.isNullOrEmpty() && !locationModel?.pDesc.isNullOrEmpty() && !locationModel?.pLat.isNullOrEmpty() && !locationModel?.pLong.isNullOrEmpty()) {
                        Log.d("onLocationClicked112","if")
                        // Joins the trimmed latitude and longitude with @@. For example, pLat "
                        // 48.85" and pLong "2.35 " give "48.85@@2.35".
                        var lnt = locationModel?.pLat.toString().trim()+"@@"+locationModel?.pLong.toString().trim()
                        val bundle = Bundle()
                        Log.d("onLocationClicked112","locationModel?.pName ${locationModel?.pName}")
                        Log.d("onLocationClicked112","locationModel?.pDesc ${locationModel?.pDesc}")
                        Log.d("onLocationClicked112","lnt $lnt")
                        bundle.putString("CITY", locationModel?.pName)
                        bundle.putString("COUNTRY", locationModel?.pDesc)
                        bundle.putString("LNT", lnt)
                        navigateTo(R.id.action_selectionActivity_to_tripPlannerActivity, bundle)

                    } else {
                        Log.d("onLocationClicked112","else")
                        openPlannerWithoutPlace("")
                    }
                } else {
                    Log.d("onLocationClicked112","else")
                    openPlannerWithoutPlace("")
                }
            }
            "onBackPressed" -> {
                navigateBack()
            }
        }
        // Cleared after every branch, including a value that matches no branch, so each stored
        // action runs at most once.
        pendingAction = ""
    }

    /*
        Navigates to the trip planner with empty arguments
     */
    private fun openPlannerWithoutPlace(string: String) {
        // Uses the same keys as the filled path, so the planner always receives CITY, COUNTRY and
        // LNT, here as empty strings.
        val bundle = Bundle()
        bundle.putString("CITY", "")
        bundle.putString("COUNTRY", "")
        bundle.putString("LNT", "")
        navigateTo(R.id.action_selectionActivity_to_tripPlannerActivity, bundle)
    }

    private fun navigateBack() {
        // Runs only while the fragment is added and resumed. Navigation exceptions are logged, not
        // rethrown.
        if (isAdded && isResumed) {
            try {
                // The destination check keeps navigateUp from acting once the controller has
                // already moved away from this screen.
                NavHostFragment.findNavController(this).currentDestination?.let { currentDestination ->
                    if (currentDestination.id == R.id.selectionActivity){
                        view?.let { Navigation.findNavController(it).navigateUp() }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun navigateTo(actionId: Int, bundle: Bundle?) {
        // Acts only while the fragment is added and resumed. Navigation exceptions are logged and
        // not rethrown.
        if (isAdded && isResumed) {
            try {
                // The action is fired only while selectionActivity is the current destination, so
                // a repeated call after navigation has happened does nothing.
                NavHostFragment.findNavController(this).currentDestination?.let { currentDestination ->
                    if (currentDestination.id == R.id.selectionActivity){

                        view?.let { Navigation.findNavController(it).navigate(actionId, bundle) }

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
