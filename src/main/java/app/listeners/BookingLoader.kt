/*
 * Loads every saved booking, turns each row into a BookingModel and appends the results to the
 * trip history activity's mList. The query and mapping run in the caller's coroutine context. Only
 * the view work moves to the main thread, where the empty view is toggled and a new adapter over
 * mList is attached.
 */
package app.listeners

import adapters.TripHistoryAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripHistoryActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.database.BookingDatabase
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingLoader(
    private val database: BookingDatabase,
    private val activity: TripHistoryActivity
) {
    suspend fun load() {
        val list2 = database.bookingDao()
            .getAllBookings()
            .map {
                BookingModel(
                    it.title,
                    it.id,
                    it.source,
                    it.destination,
                    it.date,
                    it.time,
                    it.distance,
                    it.duration,
                    it.vehicle
                )
            }

        // mList is appended to, not replaced, and the adapter built below wraps this same list.
        activity.mList.addAll(list2)

        withContext(Dispatchers.Main) {
            // Tests all of mList, so earlier entries keep the empty view hidden even when the
            // query returns no rows.
            if (activity.mList.isEmpty()) {
                activity.binding?.emptyView?.visibility = View.VISIBLE
            } else {
                activity.binding?.emptyView?.visibility = View.GONE
            }
            activity.bookingAdapter =
                TripHistoryAdapter(activity.mList, activity)
            activity.binding
                ?.recyclerView?.layoutManager =
                LinearLayoutManager(activity.activity)
            activity.binding?.recyclerView?.adapter = activity.bookingAdapter
        }
    }
}
