package com.applovin.impl.mediation.debugger.ui.a

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import androidx.activity.i_2
import com.google.ads.mediation.pangle.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.Cam360Activity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DrawerFragment
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.FamousPlacesActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LiveEarthCamActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LivePremiumCamActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumViewActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SelectionActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripHistoryActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripPlannerActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.WeatherMapActivity
import ui.binding.SearchToolbarBinding

/**
 * Same dispatch as c_2: a picks the branch and b must be of the type that branch casts to.
 * Activities and fragments can be passed because they implement View.OnCreateContextMenuListener.
 */
class m_2(
    @JvmField val b: View.OnCreateContextMenuListener,
    @JvmField val a: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (a) {
            0 -> e.b(b as e, view)
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                b as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                view
            )
            2 -> {
                val fragment = b as Cam360Activity
                val listener = fragment.activity
                val imm = listener.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The focused view supplies the window token; with no focus or no active input
                // method, nothing is hidden.
                if (imm.isActive && listener.getCurrentFocus() != null) {
                    val focusView: View = listener.getCurrentFocus()!!
                    val windowToken = focusView.windowToken
                    val flags = 0
                    // A flags value of 0 asks for a plain hide with no extra conditions.
                    imm.hideSoftInputFromWindow(windowToken, flags)
                }
            }
            3 -> {
                val activity = b as DashBoardActivity
                // Once the flag is set, repeated taps are ignored while it remains true.
                if (!activity.isDashboardReady) {
                    activity.isDashboardReady = true
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.hostActivity)
                    val bundle = Bundle()
                    try {
                        // A failed analytics call is only printed and does not block the
                        // navigation that follows.
                        firebaseAnalytics.a(bundle, "dashTripPlanner_tp")
                        Log.d("tp_event_1", "dashTripPlanner_tp")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    activity.pendingAction = "dashTripPlanner"
                    val prefHelper = BaseActivity.appPreferences
                    val control = prefHelper.dashboardTripPlannerControl
                    activity.handleMenuOption(control)
                    val mainHandler = Handler(Looper.getMainLooper())
                    val runnable = i_2(activity, 10)
                    val delay = activity.loadingDelayMs.toLong()
                    // Posted to the main thread and run after loadingDelayMs milliseconds.
                    mainHandler.postDelayed(runnable, delay)
                }
            }
            8 -> {
                val activity = b as SelectionActivity
                activity.onBackClicked()
            }
            9 -> {
                val activity = b as TripHistoryActivity
                activity.pendingAction = "planBtnRound"
                val control = MyApp.prefHelper.dashboardTripPlannerControl
                activity.onStepSelected(control)
            }
            10 -> {
                val activity = b as TripPlannerActivity
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.activity)
                val bundle = Bundle()
                try {
                    firebaseAnalytics.a(bundle, "TripTrain_tp")
                    Log.d("tp_event_1", "TripTrain_tp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.pendingAction = "tripTrainImg"
                val control = MyApp.prefHelper.dashboardTripPlannerControl
                activity.onStepSelected(control)
            }
            11 -> {
                val activity = b as WeatherMapActivity
                val listener = activity.activity
                val firebaseAnalytics = FirebaseAnalytics.getInstance(listener)
                val bundle = Bundle()
                try {
                    firebaseAnalytics.a(bundle, "onBackWeather_tp")
                    Log.d("tp_event_1", "onBackWeather_tp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // pendingAction is set on every back tap, including one that only clears the
                // search text.
                activity.pendingAction = "onBackPressed"
                val binding = activity.binding
                val searchToolbarBinding = binding?.searchToolbar as SearchToolbarBinding?
                val autoCompleteTextView = searchToolbarBinding?.editText as AutoCompleteTextView?
                val text = autoCompleteTextView?.text
                // Back first empties a non-empty search field. Only an empty or missing field goes
                // on to showAd.
                if (text != null && text.isNotEmpty()) {
                    text.clear()
                } else {
                    val prefHelper = MyApp.prefHelper
                    // prefs!! throws NullPointerException when the preferences are null; an unset
                    // key gives control 0.
                    val preferences = prefHelper.prefs!!
                    val control = preferences.getInt("setDashboardWeatherControl", 0)
                    activity.showAd(control)
                }
            }
        }
    }
}
