package listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingProviders

interface BookingProvidersListener {
    /**
     * Receives all loaded providers as one non-null BookingProviders value.
     */
    fun onProvidersLoaded(bookingProviders: BookingProviders)
}
