/*
 * A Fragment that runs a trip-planner screen: it reads a destination from its navigation
 * arguments, lets the user pick start and end dates, and opens map searches or booking and
 * selection screens. Each option tap stores a string key in pendingAction and calls
 * showInterstitial, which either runs handlePendingAction at once or shows an ad with this
 * fragment as listener. onAdAction turns the shared loading flag on, and onAdFinished runs the
 * stored action and turns it off. Every navigation first checks that the fragment is added,
 * resumed and still the current destination.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import ads2.InterstitialAdManager
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.listeners.CallbackObserver
import app.listeners.StartDateDismissListener
import app.listeners.EndDateDismissListener
import app.listeners.TripStepClickListener
import app.listeners.TripPlannerBackCallback
import app.listeners.TripPlannerResultObserver
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.google.firebase.analytics.FirebaseAnalytics
import ui.binding.TripPlannerBinding
import viewmodels.LoadingViewModel
import java.util.Calendar
import java.util.TimeZone

/**
 * Acts as its own DatePicker listener and ad listener, so dialogs and ads call back into this
 * instance.
 */
class TripPlannerActivity : Fragment(), DatePickerDialog.OnDateSetListener,
    InterstitialAdManager.AdActionListener {

    /**
     * Non-null only from onCreateView until onDestroyView; handlers use safe calls, but
     * showInterstitial mode 2 dereferences adLoading1 with !!.
     */
    @JvmField
    var binding: TripPlannerBinding? = null
    /**
     * Assigned in onAttach and used as the Context for dialogs, ads, analytics and package
     * lookups, so nothing may touch it before attachment.
     */
    lateinit var activity: Activity
    @JvmField
    var viewModel: LoadingViewModel? = null

    /**
     * Stays empty until the arguments supply a country; the flight, train, guest house, hotel and
     * cab taps do nothing while it is empty.
     */
    @JvmField
    var country = ""
    /**
     * Latitude and longitude are kept as text and inserted verbatim into the geo URIs in
     * handlePendingAction.
     */
    @JvmField
    var latitude = "0.0"
    @JvmField
    var longitude = "0.0"
    /** The wizard's step, 1 to 4; TripStepClickListener moves it, a new view starts at 1. */
    @JvmField
    var step = 1

    /**
     * Shared by the start and end branches of onDateSet, so the later accepted pick overwrites the
     * earlier one.
     */
    @JvmField
    var formattedDate = ""
    /**
     * -1 means no start date is stored yet; the start dialog's preselection and the end-date
     * branch both require all three to be above -1.
     */
    var selectedDay = -1
    var selectedMonth = -1
    var selectedYear = -1
    /**
     * Captured once when the fragment is constructed and never refreshed, so "today" is fixed for
     * this instance's lifetime.
     */
    private val currentDate = Calendar.getInstance(TimeZone.getDefault())

    /**
     * Key read by handlePendingAction; it is cleared after each run, so a second callback for the
     * same ad finds nothing to do.
     */
    @JvmField
    var pendingAction: String = ""
    /**
     * Selects which branch of onDateSet handles the picked date.
     */
    private var isReturnTrip = false
    companion object{
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TripPlannerBinding.inflate(layoutInflater)
        step = 1
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the loading flag lives as long as the fragment rather than
        // its view.
        viewModel = ViewModelProvider(this).get(LoadingViewModel::class.java)
        // A true refresh argument calls popToPlanner and skips reading the destination arguments.
        if (arguments?.getBoolean("refresh") == true) {
            popToPlanner()
        } else {
            if (arguments != null && arguments!!.containsKey("COUNTRY")) {
                if (arguments!!.containsKey("CITY")) {
                    if (arguments!!.containsKey("LNT")) {
                        country = arguments!!.getString("COUNTRY")!!
                        val city = arguments!!.getString("CITY")!!
                        val lnt = arguments!!.getString("LNT")!!
                        // LNT holds both coordinates joined by "@@", e.g. "12.5@@77.1" splits into
                        // "12.5" and "77.1".
                        val lntSplit = lnt.split("@@").toTypedArray()
                        // Coordinates and the city label change only when country and city are
                        // non-empty; otherwise the defaults stay.
                        if (lntSplit.isNotEmpty() && country.isNotEmpty() && city.isNotEmpty()) {
                            latitude = lntSplit[0]
                            longitude = lntSplit[1]
                            binding?.tripCityTrip?.text = city
                        } else {
                            Log.d("onLocationClicked112", "elseeeeee")
                        }
                    }
                }
            }
        }

        // Today's date, used as the initial date of every new picker.
        val cal: Calendar = Calendar.getInstance(TimeZone.getDefault())
        // The first dialog has no dismiss listener; the start button replaces it, and the end
        // button shows whatever dialog this variable holds.
        var dialogFrom = DatePickerDialog(
            activity, this, cal[Calendar.YEAR], cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH]
        )

        // Both back icons go through ad mode 2 before handlePendingAction pops the screen.
        view.findViewById<ImageView>(R.id.toolbarLeftIcon).setOnClickListener {
            pendingAction = "onBackPressed"
            showInterstitial(2)
        }
        binding?.toolbar?.backIcon?.setOnClickListener {
            pendingAction = "onBackPressed"
            showInterstitial(2)
        }
        binding?.tripCityTrip?.setOnClickListener {
            pendingAction = "tripCountryTrip"
            showInterstitial(2)
        }
        binding?.tripFlightImg?.setOnClickListener {
            if (country.isNotEmpty()) {
                logEvent("TripCountry_tp")
                pendingAction = "tripFlightImg"
                showInterstitial(2)
            }
        }
        binding?.tripTrainImg?.setOnClickListener {
            if (country.isNotEmpty()) {
                logEvent("TripTrain_tp")
                pendingAction = "tripTrainImg"
                showInterstitial(2)
            }
        }
        binding?.tripGuestHouseImg?.setOnClickListener {
            if ((country.length > 0)) {
                logEvent("TripGuestHouse_tp")
                pendingAction = "tripGuestHouseImg"
                showInterstitial(2)
            }
        }
        binding?.tripHotelImg?.setOnClickListener {
            if ((country.length > 0)) {
                pendingAction = "tripHotelImg"
                showInterstitial(2)
            }
        }

        // A fresh dialog is built on each tap and reopens on the previously accepted start date
        // when one exists.
        binding?.tripStartTrip?.setOnClickListener {
            isReturnTrip = false
            val dialog = DatePickerDialog(
                activity, this, cal[Calendar.YEAR], cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            )

            dialogFrom = dialog
            dialogFrom.setOnDismissListener(StartDateDismissListener(this))
            if (selectedYear > -1 && selectedMonth > -1 && selectedDay > -1) {
                dialogFrom.updateDate(selectedYear, selectedMonth, selectedDay)
            }

            // Asks for the spinner layout instead of the calendar view.
            dialogFrom.datePicker.spinnersShown = true
            dialogFrom.datePicker.calendarViewShown = false
            dialogFrom.setTitle(getString(R.string.start_date_colan))
            dialogFrom.show()

        }
        // Reuses the dialog in dialogFrom, so the end picker opens on the date that dialog last
        // held; isReturnTrip sends the result to onDateSet's end-date branch.
        binding?.tripEndTrip?.setOnClickListener {
            isReturnTrip = true
            dialogFrom.setOnDismissListener(EndDateDismissListener(this))
            dialogFrom.setTitle(getString(R.string.end_date_colan))
            dialogFrom.show()
        }

        binding?.tripCabImg?.setOnClickListener {
            if (country.isNotEmpty()) {
                pendingAction = "tripCabImg"
                showInterstitial(2)
            }
        }

        // Back and next move the wizard between its four steps.
        binding?.backBtnRound?.setOnClickListener(TripStepClickListener(this, 0))
        binding?.nextBtnRound?.setOnClickListener(TripStepClickListener(this, 1))

        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, TripPlannerBackCallback(this)
        )
        viewModel?.loading?.observe(viewLifecycleOwner, CallbackObserver(1, TripPlannerResultObserver(this)))

    }

    /**
     * The pending action runs before loading is cleared.
     */
    override fun onAdFinished(value: String) {
        handlePendingAction()
        viewModel?.setLoading(false)
    }

    /**
     * The action argument is not used; any ad action only shows loading.
     */
    override fun onAdAction(action: String) {
        viewModel?.setLoading(true)
    }

    // Shows an interstitial before running the pending action; falls back to the action directly
    fun showInterstitial(adMode: Int) {
        // When the app is purchased, no ad is shown and the action runs immediately.
        if (!BaseActivity.prefHelper.isAppPurchased()) {
            when (adMode) {
                0 -> handlePendingAction()
                1 -> handlePendingAction()
                // Only mode 2 requests an ad; modes 0, 1 and any other value run the action
                // directly.
                2 -> {
                    try {
                        val adUnitId = BaseActivity.prefHelper.dashboardInt.toString()
                        val showLoading = BaseActivity.prefHelper.isDashboardIntLoading
                        InterstitialAdManager.showAd(
                            activity, binding?.adLoading1!!,
                            this, "", adUnitId, "other", showLoading
                        )
                    } catch (e: Exception) {
                        handlePendingAction()
                        viewModel?.setLoading(false)
                        e.printStackTrace()
                    }
                }
                else -> handlePendingAction()
            }
        } else {
            handlePendingAction()
        }
    }

    /**
     * Sends an event with an empty parameter Bundle; failures are only printed.
     */
    private fun logEvent(name: String) {
        try {
            FirebaseAnalytics.getInstance(activity).logEvent(name, Bundle())
            Log.d("tp_event_1", name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The destination check keeps a late ad callback from popping a screen the user has already
     * navigated to.
     */
    fun popToPlanner() {
        if (isAdded && isResumed) {
            try {
                val destination = NavHostFragment.findNavController(this).currentDestination
                if (destination?.id == R.id.tripPlannerActivity)
                    view?.let { Navigation.findNavController(it).popBackStack() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same guards as popToPlanner; exceptions from the nav controller lookup are caught and
     * printed.
     */
    fun navigateToAction(id: Int, arguments: Bundle?) {
        if (isAdded && isResumed) {
            try {
                val destination = NavHostFragment.findNavController(this).currentDestination
                if (destination?.id == R.id.tripPlannerActivity)
                    view?.let { Navigation.findNavController(it).navigate(id, arguments) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An empty or unknown key matches no branch, and only the reset below runs.
     */
    fun handlePendingAction() {
        when (pendingAction) {
            "tripHotelImg" -> {
                // With latitude "12.5" and longitude "77.1" this gives geo:12.5,77.1?q=hotel,
                // limited to the package set below.
                val gmmIntentUri = Uri.parse("geo:${(latitude)},${(longitude)}?q=hotel")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                // When no installed app resolves the intent, nothing is started and the tap has no
                // visible effect.
                if (mapIntent.resolveActivity(activity.packageManager) != null) {
                    startActivity(mapIntent)
                }
            }

            "tripGuestHouseImg" -> {
                // %20 encodes the space inside the search query.
                val gmmIntentUri = Uri.parse("geo:${(latitude)},${(longitude)}?q=guest%20house")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                if (mapIntent.resolveActivity(activity.packageManager) != null) {
                    startActivity(mapIntent)
                }
            }

            "tripCabImg" -> {
                val gmmIntentUri = Uri.parse("geo:${(latitude)},${(longitude)}?q=cab")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                if (mapIntent.resolveActivity(activity.packageManager) != null) {
                    startActivity(mapIntent)
                }
            }

            "onBackPressed" -> {
                popToPlanner()
            }

            "tripTrainImg" -> {
                // Handle trip train action
                val bundle = Bundle().apply {
                    // Type tells the booking destination which mode to show: 1 here for train, 2
                    // below for flight.
                    putInt("Type", 1)
                }
                navigateToAction(R.id.action_tripPlannerActivity_to_bookingActivity, bundle)
            }

            "tripFlightImg" -> {
                // Handle trip flight action
                val bundle = Bundle().apply {
                    putInt("Type", 2)
                }
                navigateToAction(R.id.action_tripPlannerActivity_to_bookingActivity, bundle)
            }

            "tripCountryTrip" -> {
                // Handle trip country trip action
                if (isAdded && isResumed) {
                    try {
                        val destination = NavHostFragment.findNavController(this).currentDestination
                        if (destination?.id == R.id.tripPlannerActivity)
                            view?.let { Navigation.findNavController(it).navigate(R.id.action_tripPlannerActivity_to_selectionActivity) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


        }
        // Reset the pending action
        pendingAction = ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context must be an Activity; any other context makes this cast throw.
        activity = context as Activity
    }

    /**
     * The start branch keeps a date only if one of three tests passes. With today in month 5, day
     * 20 of the current year, month 6 day 3 fails the first test (3 < 20) but passes the second (6
     * > 5). A rejected pick leaves the stored values unchanged. The end branch only rewrites
     * formattedDate and needs a stored start date. For a start of month 3 day 10, end month 3 day
     * 12 passes the second test and month 4 day 5 passes the third.
     */
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (!isReturnTrip) {

            if (year == currentDate.get(Calendar.YEAR) && month >= currentDate.get(Calendar.MONTH) && dayOfMonth >= currentDate.get(
                    Calendar.DAY_OF_MONTH
                )
            ) {
                selectedDay = dayOfMonth
                selectedMonth = month
                selectedYear = year
                // Month is zero-based, so day 5 of month 2 prints as "5/3/" followed by the year
                // and a trailing space.
                formattedDate = "$dayOfMonth/${month + 1}/$year "

            } else if (year >= currentDate.get(Calendar.YEAR) && month > currentDate.get(Calendar.MONTH)) {
                selectedDay = dayOfMonth
                selectedMonth = month
                selectedYear = year
                formattedDate = "$dayOfMonth/${month + 1}/$year "

            } else if (year > currentDate.get(Calendar.YEAR)) {
                selectedDay = dayOfMonth
                selectedMonth = month
                selectedYear = year
                formattedDate = "$dayOfMonth/${month + 1}/$year "
            }

        } else if (selectedYear > -1 && selectedMonth > -1 && selectedDay > -1) {
            if (year > selectedYear) {
                formattedDate = "$dayOfMonth/${month + 1}/$year "
            } else if (year == selectedYear && month >= selectedMonth && dayOfMonth >= selectedDay) {
                formattedDate = "$dayOfMonth/${month + 1}/$year "
            } else if (year == selectedYear && month > selectedMonth && dayOfMonth <= selectedDay) {
                formattedDate = "$dayOfMonth/${month + 1}/$year "
            }
        }
    }

    /**
     * The fragment can outlive its view, so the binding is cleared to drop view references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
