package listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingProviders

interface BookingProvidersListener {
    /**
     * Called with the provider card the user tapped; bookingProviders is never null.
     */
    fun onProviderSelected(bookingProviders: BookingProviders)
}
