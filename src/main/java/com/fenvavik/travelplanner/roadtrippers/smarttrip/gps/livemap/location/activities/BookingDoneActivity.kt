/*
 * Shows a trip's details from the fragment arguments and either saves them as a new booking or
 * deletes an existing one through BookingDatabase. onCreateView builds CardItemBinding by hand.
 * onViewCreated then fills the text views, builds bookingData and wires the buttons. Both buttons
 * set pendingAction before calling saveOrDelete, which reads it and then clears it.
 * proceedWithAction can show an interstitial ad before the action; the ad callbacks then run
 * saveOrDelete and set the loading flag in LoadingViewModel, whose observer shows or hides the
 * adLoading1 overlay. onAttach must run first, since activity is read throughout.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import ads2.InterstitialAdManager
import layouts.ToolbarTripBinding
import com.google.android.material.snackbar.Snackbar
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.database.BookingDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel
import ui.binding.CardItemBinding
import viewmodels.LoadingViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements AdActionListener so the ad manager can hand control back through onAdAction and
 * onAdFinished.
 */
class BookingDoneActivity : Fragment(), InterstitialAdManager.AdActionListener {

    companion object {
        const val NO_ACTION = 0
    }

    /**
     * Tells saveOrDelete which action to run: "saveBtnRound", "onBackPressed" or empty for none.
     * The click listeners set it, and it is reset to empty after each run, so a later call without
     * a new click does nothing.
     */
    private var pendingAction: String = ""
    private var _binding: CardItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Built from the arguments in onViewCreated; it stays null when any required key is missing,
     * and the let blocks in saveOrDelete then skip the database call.
     */
    private var bookingData: BookingModel? = null
    var viewModel: LoadingViewModel? = null

    private lateinit var activity: Activity

    /**
     * True only when the arguments also carry Done and Id; it switches the round button from save
     * to delete.
     */
    private var isExistingBooking = false


    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the loading flag outlives a recreated view but not the
        // fragment.
        viewModel = ViewModelProvider(this)[LoadingViewModel::class.java]



        // Back goes through saveOrDelete, so the visibility and current-destination checks there
        // apply to it too.
        _binding?.toolbar?.backIcon?.setOnClickListener {
            pendingAction = "onBackPressed"
            saveOrDelete()
        }

        val bundle = this.arguments

        _binding?.toolbar?.titleText?.text = activity.getString(R.string.trip_data)


        // Needs all seven keys. A key can be present yet hold null, and the string templates below
        // then turn it into the text "null".
        if (bundle != null && bundle.containsKey("City") && bundle.containsKey("Country") && bundle.containsKey("latitude")
            && bundle.containsKey("longitude") && bundle.containsKey("sDate")
            && bundle.containsKey("eDate") && bundle.containsKey("Place")
        ) {

            // Joins City and Country; for example "Paris" and "France" give "Paris, France".
            _binding?.txtDestination?.text =
                bundle.getString("City") + ", " + bundle.getString("Country")
            _binding?.textStartDate?.text = bundle.getString("sDate")
            _binding?.txtEndDate?.text = bundle.getString("eDate")
            _binding?.textPlace?.text = bundle.getString("Place")

            // Last BookingModel field for a new booking: the current time in this pattern, from
            // the device clock in the default time zone.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val date = Date()

            bookingData = BookingModel(
                "${bundle.getString("City")}",
                "${bundle.getString("Country")}",
                "${bundle.getString("latitude")}",
                "${bundle.getString("longitude")}",
                "${bundle.getString("sDate")}",
                "${bundle.getString("eDate")}",
                "${bundle.getString("Place")}",
                "filename",
                dateFormat.format(date)
            )
        }
        // Reset before the second check, so only arguments that pass it mark the booking as
        // existing.
        isExistingBooking = false

        // A saved booking also carries "Done" and "Id"; its button then deletes it
        if (bundle != null && bundle.containsKey("City") && bundle.containsKey("Country") && bundle.containsKey("latitude")
            && bundle.containsKey("longitude") && bundle.containsKey("sDate")
            && bundle.containsKey("eDate") && bundle.containsKey("Place")
            && bundle.containsKey("Done") && bundle.containsKey("Id")
        ) {

            // The second check is the first one plus Done and Id, so a saved booking passes both;
            // this block then repeats the text setup and replaces bookingData.
            _binding?.txtDestination?.text =
                bundle.getString("City") + ", " + bundle.getString("Country")
            _binding?.textStartDate?.text = bundle.getString("sDate")
            _binding?.txtEndDate?.text = bundle.getString("eDate")
            _binding?.textPlace?.text = bundle.getString("Place")

            // Unlike the new-booking case, the last field takes the Id argument rather than the
            // current time.
            bookingData = BookingModel(
                "${bundle.getString("City")}",
                "${bundle.getString("Country")}",
                "${bundle.getString("latitude")}",
                "${bundle.getString("longitude")}",
                "${bundle.getString("sDate")}",
                "${bundle.getString("eDate")}",
                "${bundle.getString("Place")}",
                "fileName",
                "${bundle.getString("Id")}"
            )

            isExistingBooking = true

            _binding?.btnText?.text = activity.getString(R.string.delete)

        }

        _binding?.saveBtnRound?.setOnClickListener {
            pendingAction = "saveBtnRound"
            saveOrDelete()
        }

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and
        // _binding is null.
        viewModel?.loading?.observe(viewLifecycleOwner) { loading ->
            _binding?.adLoading1?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs the action saved in pendingAction once the ad is done, then hides the overlay; if
     * pendingAction was already cleared, only the overlay changes.
     */
    override fun onAdFinished(adValue: String) {
        saveOrDelete()
        viewModel?.setLoading(false)
    }

    /**
     * Turns the overlay on through the LiveData observed in onViewCreated.
     */
    override fun onAdAction(adValue: String) {
        viewModel?.setLoading(true)
    }


    /**
     * Purchased users never see an ad. For others, only mode == 2 loads an ad, and every other
     * value runs the action at once.
     */
    fun proceedWithAction(mode: Int) {
        val appPref = MyApp.prefHelper

        if (appPref.isAppPurchased()) {
            saveOrDelete()
        } else {
            when (mode) {
                0 -> saveOrDelete()
                1 -> {
                    saveOrDelete()
                }
                2 -> {
                    // Shows an ad first; the listener callbacks finish the pending action
                    try {
                        // Passes this fragment as the listener along with the overlay view; the
                        // last two values come from BaseActivity.prefHelper, not from
                        // MyApp.prefHelper.
                        InterstitialAdManager.showAd(
                            activity,
                            binding.adLoading1,
                            this@BookingDoneActivity,
                            "",
                            "${BaseActivity.prefHelper.dashboardInt}",
                            "other",
                            BaseActivity.prefHelper.isDashboardIntLoading
                        )
                    } catch (e: Exception) {
                        // If showing the ad fails, the action still runs here and the overlay is
                        // hidden, so the click is not lost.
                        saveOrDelete()
                        viewModel?.setLoading(false)
                        e.printStackTrace()
                    }
                }
                else -> {
                    saveOrDelete()
                }
            }
        }
    }


    /**
     * Navigates only while the fragment is attached and visible and this screen is still the
     * current destination, so a late or repeated call cannot navigate from another screen.
     */
    fun navigateTo(navId: Int, args: Bundle?) {
        if (isAdded && isVisible) {
            try {
                val navController = NavHostFragment.findNavController(this@BookingDoneActivity)
                if (navController.currentDestination?.id == R.id.bookingDoneActivity) {
                    view?.findNavController()?.navigate(navId, args)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveOrDelete() {


        // Round button: deletes when isExistingBooking is true, otherwise inserts.
        if (pendingAction == "saveBtnRound") {

            val db = BookingDatabase.getDatabase(activity)

            Log.d("321654", "delete: $isExistingBooking")

            if (isExistingBooking) {

                // The write runs on a new IO coroutine that nothing awaits, so the snackbar and
                // navigation below go ahead without waiting for its result.
                CoroutineScope(Dispatchers.IO).launch {
                    bookingData?.let { db.bookingDao().delete(it) }
                }

                Snackbar.make(
                    binding.root,
                    activity.getString(R.string.deleted),
                    Snackbar.LENGTH_SHORT
                ).show()

                // Goes back after 1200 ms on the main thread; the ?. on view skips the navigation
                // if the view is gone by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    view?.findNavController()?.navigateUp()
                }, 1200)

            } else {
                Log.d("321654", "else ")

                CoroutineScope(Dispatchers.IO).launch {
                    bookingData?.let { db.bookingDao().insert(it) }
                }
                Snackbar.make(
                    binding.root,
                    activity.getString(R.string.saved),
                    Snackbar.LENGTH_SHORT
                ).show()
                // Goes back at once on lifecycleScope, so the launch is dropped if the fragment's
                // lifecycle is already destroyed.
                lifecycleScope.launch {
                    view?.findNavController()?.navigateUp()
                }

            }


        } else if (pendingAction == "onBackPressed" && isAdded && isVisible) {
            // Back navigates only while the fragment is attached and visible and this screen is
            // the current destination, the same checks navigateTo uses.
            try {
                val navController = NavHostFragment.findNavController(this@BookingDoneActivity)
                if (navController.currentDestination?.id == R.id.bookingDoneActivity) {
                    view?.findNavController()?.navigateUp()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Cleared on every path, so each click or ad callback runs at most one action.
        pendingAction = ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context is not an Activity; the stored value serves every
        // later getString, database and ad call.
        activity = context as Activity
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment attaches the returned root itself.
        val view = layoutInflater.inflate(R.layout.activity_booking_done, null, false)
        // Each required view is looked up here, and a missing one throws with its resource name
        // rather than failing later on a null.
        val adLoading1 = view.findViewById<RelativeLayout>(R.id.adLoading1)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.adLoading1
                    )
                )
            )
        val btnText = view.findViewById<TextView>(R.id.btnText)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.btnText
                    )
                )
            )
        // detailTrip is only checked for presence and is not kept.
        view.findViewById<CardView>(R.id.detailTrip)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.detailTrip
                    )
                )
            )
        // The layout root must be a RelativeLayout, or this cast throws.
        val root = view as RelativeLayout
        val saveBtnRound = view.findViewById<CardView>(R.id.saveBtnRound)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.saveBtnRound
                    )
                )
            )
        val textPlace = view.findViewById<TextView>(R.id.textPlace)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.textPlace
                    )
                )
            )
        val textStartDate = view.findViewById<TextView>(R.id.textStartDate)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.textStartDate
                    )
                )
            )
        val toolbarView = view.findViewById<View>(R.id.toolbarMainDoneBooking)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.toolbarMainDoneBooking
                    )
                )
            )
        // Binds the included toolbar so onViewCreated can reach its backIcon and titleText.
        val toolbar = ToolbarTripBinding.bind(toolbarView)
        val txtDestination = view.findViewById<TextView>(R.id.txtDestination)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.txtDestination
                    )
                )
            )
        val txtEndDate = view.findViewById<TextView>(R.id.txtEndDate)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.txtEndDate
                    )
                )
            )
        // Arguments are positional and must follow CardItemBinding's constructor order. root
        // fills two slots.
        _binding = CardItemBinding(
            root, adLoading1, btnText,
            root, saveBtnRound, textPlace,
            textStartDate, toolbar,
            txtDestination, txtEndDate,
        )
        return root
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not held; after this, reads through
        // binding throw, while _binding?. calls do nothing.
        _binding = null
        super.onDestroyView()
    }
}
