/*
 * Callback through which a list of places hands the tapped place, as a LocationModel, to its
 * screen.
 */
package listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.LocationModel

interface LocationClickListener {

    /**
     * Called with the place row the user tapped; locationModel is never null.
     */
    fun onLocationClicked(locationModel: LocationModel)

}
