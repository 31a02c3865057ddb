/*
 * Callback that passes a chosen BookingModel to the code handling it.
 */
package listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel

interface BookingListener {

    fun onBookingSelected(
        bookingModel: BookingModel
    )
}
