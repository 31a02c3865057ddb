/*
 * Runs one of several click behaviours, chosen by the integer a, and casts the target b to the
 * type that branch expects. Branches 0 to 2 hand the click to static helpers on other classes. The
 * others clear a search field, navigate up from the booking web view, start the dashboard weather
 * flow once, or finish the premium screen. Values of a with no branch, such as 6 or 7, make the
 * click do nothing, and a b of the wrong type for its branch throws ClassCastException.
 */
package com.applovin.impl.a.a

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.listeners.ActivityRunnable
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingWebViewActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DrawerFragment
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LivePremiumCamActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumViewActivity
import navigation.NavControllerFinder
import search.SearchFieldHolder
import views.ViewNavigation

/**
 * b is the click target and a selects the branch, so the two must be paired to match the cast that
 * branch performs.
 */
class c_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (a) {
            0 -> a_2.f(b as a_2, view)
            1 -> com.applovin.impl.adview.activity.b.a_2.e(b as com.applovin.impl.adview.activity.b.a_2, view)
            2 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                b as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                view
            )
            3 -> {
                val fragment = b as SearchFieldHolder
                val editText = fragment.editText
                // When editText is null, neither the clear nor refreshState runs; otherwise
                // refreshState is called only after the text has been emptied.
                if (editText != null) {
                    editText.text?.clear()
                    fragment.refreshState()
                }
            }
            4 -> {
                val activity = b as BookingWebViewActivity
                // Navigation is tried only when both h0() and k0() return true. Any exception from
                // the lookup or the navigation is printed and swallowed, so this click cannot
                // crash the app.
                if (activity.h0() && activity.k0()) {
                    try {
                        val destination = NavControllerFinder.forFragment(activity).currentDestination
                        // Navigates up only while the current destination is the booking web view
                        // entry; on any other destination the click has no effect.
                        if (destination != null && destination.id == R.id.bookingWebViewActivity) {
                            val bookingView = activity.W
                            if (bookingView != null) {
                                ViewNavigation.forView(bookingView).navigateUp()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            5 -> {
                val activity = b as DashBoardActivity
                // This flag lets only the first click through: it is set before any other work, so
                // later clicks are ignored while it stays true.
                if (!activity.isDashboardReady) {
                    activity.isDashboardReady = true
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.hostActivity)
                    val bundle = Bundle()
                    try {
                        // Analytics failures are caught here so they cannot stop the pending
                        // action, menu handling and delayed runnable below.
                        firebaseAnalytics.a(bundle, "dashWeather_tp")
                        Log.d("tp_event_1", "dashWeather_tp")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    activity.pendingAction = "dashWeatherMap"
                    // The !! throws if prefs is null, and a missing key yields option 0.
                    val index = BaseActivity.appPreferences.prefs!!
                        .getInt("setDashboardWeatherControl", 0)
                    activity.handleMenuOption(index)
                    // The runnable is posted to the main thread after loadingDelayMs milliseconds;
                    // for example, 1500 gives a delay of 1.5 seconds.
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.postDelayed(
                        ActivityRunnable(activity, 1),
                        activity.loadingDelayMs.toLong()
                    )
                }
            }
            8 -> {
                val activity = b as PremiumViewActivity
                activity.finish()
            }
        }
    }
}
