/*
 * Shared steps for the trip tests. open resets the preference and Room singletons, seeds bookings,
 * passes the privacy screen and navigates the nav graph to the wanted destination; drawer and the
 * waiting helpers then act on the returned activity. savedTrips and waitFor give up after 100
 * tries and return instead of throwing, so the caller's assertion reports a condition that never
 * held.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.policy.AppPreferences
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.database.BookingDatabase
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** The trip tests' steps: the app's start, then its navigation graph to a trip screen; Room off the main thread. */
object TripScreens {
    fun open(dest: Int, args: Bundle? = null, trips: List<BookingModel> = emptyList()): FragmentActivity {
        // AppPreferences' and Room's instances outlive a test's application: fresh ones for each test
        AppPreferences.instance = AppPreferences(RuntimeEnvironment.getApplication())
        MyApp.prefHelper = AppPreferences.instance!!
        // Clears the private static instance by reflection, so getDatabase builds a database on
        // this test's application instead of handing back the previous test's one.
        BookingDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val dao = BookingDatabase.getDatabase(RuntimeEnvironment.getApplication()).bookingDao()
        // Inserts on another thread and blocks on get(), since Room by default rejects queries on
        // the main thread; the rows are in before the app starts.
        Executors.newSingleThreadExecutor().submit { trips.forEach { dao.insert(it) } }.get()
        val main = Screens.step(Screens.launch(), "txtGetStarted") as FragmentActivity
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(dest, args)
        Screens.idle()
        return main
    }

    /** From the dashboard to the side menu as the app leads there: Trip Planner, destination field, the menu button. */
    fun drawer(dashboard: Activity) =
        listOf("dashTripPlanner", "tripCityTrip", "toolbarRightIcon").forEach { Screens.step(dashboard, it) }

    /** The trips in the database once [done] holds for them (the app writes them off the main thread). */
    fun savedTrips(a: FragmentActivity, done: (List<BookingModel>) -> Boolean = { it.isNotEmpty() }): List<BookingModel> {
        val dao = BookingDatabase.getDatabase(a).bookingDao()
        var trips = emptyList<BookingModel>()
        for (i in 0 until 100) {
            // A fresh executor for each poll, for the same main-thread reason; 100 tries 20 ms
            // apart wait about two seconds at most.
            trips = Executors.newSingleThreadExecutor().submit<List<BookingModel>> { dao.getAllBookings() }.get()
            if (done(trips)) break
            Thread.sleep(20)
        }
        return trips
    }

    /** Lets the app's background work and the main looper's due tasks run until [done]. */
    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) { if (done()) return; Screens.settle() }
    }
}
