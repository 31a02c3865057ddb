/*
 * Inserts the activity's current bookingData through the booking DAO. run is not a suspend
 * function, so the insert runs on the calling thread.
 */
package app.listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingDoneActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.database.BookingDatabase

class BookingSaveCoroutine(
    private val database: BookingDatabase,
    private val activity: BookingDoneActivity
) {
    fun run() {
        database.bookingDao().insert(activity.bookingData)
    }
}
