package listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.LocationModel

interface LocationListener2 {

    /**
     * Called on each location update with a non-null LocationModel.
     */
    fun onLocationChanged(locationModel: LocationModel)

}
