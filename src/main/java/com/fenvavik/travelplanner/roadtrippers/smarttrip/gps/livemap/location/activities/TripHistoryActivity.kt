/*
 * Shows saved bookings in a list. They are read from BookingDatabase on an IO coroutine, and the
 * code then switches to the main thread to attach the adapter or show the empty-history layout.
 * The back icon and the plan button each store a string in pendingAction and call handleState,
 * which runs handlePendingAction either directly or after an interstitial via onAdFinished.
 * Tapping a booking arrives in onBookingSelected, which packs the booking's fields into a Bundle
 * and opens the booking-done screen, with a short lock against repeat taps. All navigation
 * requires the fragment to be added and resumed, with tripHistoryActivity as the current
 * destination.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.TripHistoryObserver
import adapters.TripHistoryAdapter
import ads2.InterstitialAdManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import layouts.ToolbarTripBinding
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.database.BookingDatabase
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel
import ui.binding.TripHistoryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.BookingListener
import viewmodels.LoadingViewModel
import navview.SideMenu

class TripHistoryActivity : Fragment(), BookingListener, InterstitialAdManager.AdActionListener {

    /**
     * Reset to an empty list at each load, then replaced by the query result when the query
     * succeeds.
     */
    private var bookings: ArrayList<BookingModel>? = null
    private lateinit var hostActivity: Activity
    private var adapter: TripHistoryAdapter? = null
    // Data
    private var isNavigating = false
    private var binding: TripHistoryBinding? = null
    /**
     * Length of that lock window, 1200 ms.
     */
    private val delayMillis = 1200L
    /**
     * Holds planBtnRound or onBackPressed until handlePendingAction clears it.
     */
    private var pendingAction: String = ""
    var viewModel: LoadingViewModel? = null

    companion object {

        const val DEFAULT_TYPE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(LoadingViewModel::class.java)
        // loadBookings runs whether or not the refresh argument is true, so both branches behave
        // the same.
        if (arguments?.getBoolean("refresh", false) == true) {
            // Trigger the refresh operation here
            loadBookings()
        } else {
            loadBookings()
        }

        // The buttons in this class pass DEFAULT_TYPE (0), so they take the direct path in
        // handleState, never the ad branch.
        binding?.toolbar?.backIcon?.setOnClickListener(View.OnClickListener {  pendingAction = "onBackPressed"; handleState(DEFAULT_TYPE); viewModel?.setLoading(true)})
        binding?.toolbar?.menuIcon?.setOnClickListener(View.OnClickListener { SideMenu.openSideMenu() })
        binding?.planBtnRound?.setOnClickListener(View.OnClickListener {
            pendingAction = "planBtnRound"; handleState(DEFAULT_TYPE); viewModel?.setLoading(true)
        })
        // Tied to viewLifecycleOwner, so the observer ends with the view.
        viewModel?.loading?.observe(viewLifecycleOwner,
            Observer(TripHistoryObserver(this))

        )

    }


    /**
     * Runs the stored action once the ad manager reports that the ad is done, then clears loading.
     */
    override fun onAdFinished(value:String) {
        handlePendingAction()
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
        // The purchase flag comes from MyApp's helper, while the ad values come from
        // BaseActivity.prefHelper, the same AppPreferences.
        if (!MyApp.getPrefHelper().isAppPurchased()) {
            when (mode) {
                0 -> handlePendingAction()
                1 -> handlePendingAction()
                2 -> {
                    try {
                        // binding!! throws if the view is already destroyed. The catch then runs
                        // the action anyway and clears loading.
                        InterstitialAdManager.showAd(hostActivity, binding!!.adLoading, this, "", BaseActivity.prefHelper.dashboardInt.toString(), "other", BaseActivity.prefHelper.isDashboardIntLoading)
                    }catch (e: Exception) {
                        handlePendingAction()
                        viewModel?.setLoading(false)
                        e.printStackTrace()
                    }
                }
                else -> handlePendingAction()
            }
        }else{
            handlePendingAction()
        }
    }



    private fun loadBookings() {
        // Starting from an empty list means bookings is still non-null if the query fails.
        bookings = ArrayList()
        val database = BookingDatabase.getDatabase(hostActivity)
        // This scope is created here and is not tied to the view, so results may arrive after
        // onDestroyView. The safe calls on binding then skip the update.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // If the query or this cast throws, bookings keeps the empty list set above, and
                // the empty-history layout is shown.
                bookings = database.bookingDao().getAllBookings() as ArrayList<BookingModel>
                // The adapter gets this fragment as its BookingListener, so booking taps come back
                // to onBookingSelected.
                adapter = TripHistoryAdapter(bookings!!, this@TripHistoryActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Views are touched only on the main thread.
            withContext(Dispatchers.Main) {
                // For example, three bookings hide the empty layout and fill the list. Zero
                // bookings show noHistoryLayout and leave the list without an adapter.
                if (bookings?.isNotEmpty() == true) {
                    binding?.noHistoryLayout?.visibility = View.GONE
                    binding?.recyclerViewHistory?.layoutManager = LinearLayoutManager(hostActivity)
                    binding?.recyclerViewHistory?.adapter = adapter
                } else {
                    binding?.noHistoryLayout?.visibility = View.VISIBLE
                }
            }
        }

    }


    /*
        Runs the pending action (planBtnRound, onBackPressed)
     */
    fun handlePendingAction() {
            // This runs either pending action, then clears it. Any other value
            // only clears it.
            if (pendingAction == "planBtnRound") {
                if (isAdded && isResumed) {
                    try {

                        // Navigates only while tripHistoryActivity is the current destination, so
                        // a repeated press after the screen has changed does nothing.
                        NavHostFragment.findNavController(this).currentDestination?.let { currentDestination ->
                        if (currentDestination.id == R.id.tripHistoryActivity){
                                view?.let { Navigation.findNavController(it).navigate(R.id.action_tripHistoryActivity_to_tripPlannerActivity, null) }

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }else if (pendingAction == "onBackPressed") {
                if (isAdded && isResumed) {
                    try {
                        NavHostFragment.findNavController(this).currentDestination?.let { currentDestination ->
                    if (currentDestination.id == R.id.tripHistoryActivity){
                                view?.let { Navigation.findNavController(it).navigateUp() }

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
               }
            }
        pendingAction = ""
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent. Each lookup below sets missingId first, so the exception
        // names the first absent view.
        val view = layoutInflater.inflate(R.layout.activity_trip_history, null as ViewGroup?, false)
        var missingId = R.id.adLoading1
        val adLoading = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adLoading1)
        if (adLoading != null) {
            missingId = R.id.noHistoryLayout
            val noHistoryLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noHistoryLayout)
            if (noHistoryLayout != null) {
                missingId = R.id.planBtnRound
                val planBtnRound = ViewBindings.findChildViewById<CardView>(view, R.id.planBtnRound)
                if (planBtnRound != null) {
                    missingId = R.id.recyclerViewHistory
                    val recyclerViewHistory = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewHistory)
                    if (recyclerViewHistory != null) {
                        missingId = R.id.toolbarMainTripHistory
                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarMainTripHistory)
                        if (toolbarView != null) {
                            val toolbar = ToolbarTripBinding.bind(toolbarView)
                            // The layout's root must be a RelativeLayout, or this cast throws.
                            val root = view as RelativeLayout
                            binding = TripHistoryBinding(root, adLoading, noHistoryLayout, planBtnRound, recyclerViewHistory, toolbar)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Released so that the destroyed view tree is not held while the fragment lives on.
        binding = null
    }
    override fun onBookingSelected(booking: BookingModel) {

        // A tap at 0 ms navigates and takes the lock, and a tap at 500 ms is ignored. After 1200
        // ms the posted reset allows the next tap.
        if (!isNavigating) {
            isNavigating = true
            // Posted on the main looper, so the reset runs even if the navigation below is
            // skipped.
            Handler(Looper.getMainLooper()).postDelayed({ isNavigating = false }, delayMillis)
            // Prepare your bundle
            val bundle = Bundle().apply {
                putString("City", booking.bCity)
                putString("Country", booking.bCountry)
                putString("latitude", booking.bLatitude)
                putString("longitude", booking.bLongitude)
                putString("sDate", booking.bsDate)
                putString("eDate", booking.beDate)
                putString("Place", booking.bPlace)
                // Done and callFrom are fixed strings, while the other values come straight from
                // the booking.
                putString("Done", "delete")
                putString("Id", booking.id)
                putString("callFrom", "TripHistoryActivity")
            }
            // Navigate using NavController
            if (isAdded && isResumed) {
                   try {

                    NavHostFragment.findNavController(this).currentDestination?.let { currentDestination ->

                        if (currentDestination.id == R.id.tripHistoryActivity){
                            // Uses the same destination check as handlePendingAction, so a tap
                            // that lands after the screen has moved on does nothing.
                            view?.let { Navigation.findNavController(it).navigate(R.id.action_tripHistoryActivity_to_bookingDoneActivity, bundle) }

                        }
                    }
                       } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }



}
