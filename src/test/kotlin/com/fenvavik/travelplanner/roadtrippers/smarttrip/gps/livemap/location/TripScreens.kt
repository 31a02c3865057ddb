package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.database.BookingDatabase
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel
import org.robolectric.Robolectric
import java.util.concurrent.Executors

/** TEMPORARY harness until the graph's start works */
class HarnessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_TravelPlanner)
        super.onCreate(savedInstanceState)
        val c = FragmentContainerView(this).apply { id = R.id.nav_host_fragment }
        setContentView(c)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.nav_graph).apply { setStartDestination(startId) }, startArgs)
    }
    companion object { var startId = 0; var startArgs: Bundle? = null }
}

object TripScreens {
    fun open(dest: Int, args: Bundle? = null, trips: List<BookingModel> = emptyList()): FragmentActivity {
        resetDatabase()
        val dao = BookingDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).bookingDao()
        Executors.newSingleThreadExecutor().submit { trips.forEach { dao.insert(it) } }.get()
        Screens.installManifestProviders()
        Screens.startWebServices()
        HarnessActivity.startId = dest; HarnessActivity.startArgs = args
        val a = Robolectric.buildActivity(HarnessActivity::class.java).setup().get()
        Screens.idle()
        return a
    }

    fun resetDatabase() {
        BookingDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The trips in the database once [done] holds for them (the app writes them off the main thread). */
    fun savedTrips(a: FragmentActivity, done: (List<BookingModel>) -> Boolean = { it.isNotEmpty() }): List<BookingModel> {
        val dao = BookingDatabase.getDatabase(a).bookingDao()
        var trips = emptyList<BookingModel>()
        for (i in 0 until 100) {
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
