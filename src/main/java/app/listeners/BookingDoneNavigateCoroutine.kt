/*
 * After waiting 1.2 seconds, leaves the booking-done screen with a refresh flag set to true. It
 * goes to trip history when the extras' CallFrom string is "TripHistoryActivity" and to the trip
 * planner otherwise.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingDoneActivity
import kotlinx.coroutines.delay

class BookingDoneNavigateCoroutine(private val activity: BookingDoneActivity) {
    suspend fun navigate() {
        delay(1200)
        Log.d("321654", "not delete: ${activity.extras?.getString("CallFrom")}")
        // If extras is null or has no CallFrom key, the comparison is false, so control falls to
        // the trip planner branch.
        if (activity.extras?.getString("CallFrom") == "TripHistoryActivity") {
            val bundle = Bundle().apply {
                putBoolean("refresh", true)
            }
            activity.navigateTo(R.id.action_bookingDoneActivity_to_tripHistoryActivity, bundle)
        } else {
            Log.d("321654", "not delete else: ${activity.extras?.getString("CallFrom")}")
            val bundle = Bundle().apply {
                putBoolean("refresh", true)
            }
            activity.navigateTo(R.id.tripPlannerActivity, bundle)
        }
    }
}
