/*
 * Turns a place-search response into rows for the selection screen. A successful body replaces
 * activity.geonames, and each entry becomes a LocationModel of name, country, latitude and
 * longitude, all held as strings, in a freshly cleared activity.locations. A new PlacesAdapter
 * over that list and the activity is stored in placesAdapter and set on recyclerViewPlaces.
 * Unsuccessful responses and failures change nothing.
 */
package app.listeners

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.PlacesAdapter
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SelectionActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiResponse
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.LocationModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills activity.locations with the geonames of a successful response alone, then sets a new
 * PlacesAdapter on the RecyclerView.
 */
class SelectionPlacesResponseCallback(private val activity: SelectionActivity) : Callback<ApiResponse> {

    override fun onResponse(
        call: Call<ApiResponse>,
        response: Response<ApiResponse>
    ) {
        // raw().code is the HTTP status of the underlying response, the same number as
        // response.code().
        Log.d("response", "onResponse code " + response.raw().code)
        Log.d("response", "onResponse code " + response.body())
        // Non-2xx responses leave the list and the RecyclerView unchanged.
        if (response.isSuccessful) {
            // A successful response is expected to carry a body. A null body throws
            // NullPointerException.
            response.body()!!.let { apiResponse ->
                activity.geonames = apiResponse.geonames
                // A null geonames list skips both the append and the adapter rebuild.
                activity.geonames?.let { geonames ->
                    // An earlier keystroke's answer may have filled the list already.
                    activity.locations.clear()
                    // Example: three entries with the second null. The first is added, the second
                    // throws, the third is never read, and no new adapter is built, since the
                    // rebuild below is not reached.
                    for (geoname in geonames) {
                        // A null entry throws here, so entries after it are not added.
                        geoname!!
                        Log.d("latLong", "onResponse: " + geoname.countryName)
                        Log.d("latLong", "onResponse: " + geoname.lng)
                        Log.d("latLong", "onResponse: " + geoname.toponymName)
                        "${geoname.lat}".trim().toString()
                        "${geoname.lng}".trim().toString()
                        // Null names or coordinates become the text "null" through the string
                        // templates.
                        activity.locations.add(
                            LocationModel(
                                "${geoname.toponymName}",
                                "${geoname.countryName}",
                                "${geoname.lat}".trim().toString(),
                                "${geoname.lng}".trim().toString()
                            )
                        )
                    }

                    // Built even for an empty geonames list, giving an adapter over the now-empty
                    // locations.
                    activity.placesAdapter = PlacesAdapter(activity.locations, activity)
                    // A new vertical LinearLayoutManager is made on every response; false means
                    // items are not laid out in reverse.
                    val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                        activity.activity, RecyclerView.VERTICAL, false
                    )
                    // With a null binding the new adapter is still kept in placesAdapter, but no
                    // view receives it.
                    activity.binding?.recyclerViewPlaces?.layoutManager = layoutManager
                    activity.binding?.recyclerViewPlaces?.adapter = activity.placesAdapter
                }
            }

        }
    }

    /**
     * Failures are only logged, and the list keeps what it showed before.
     */
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        Log.e("Response", "onFailure: getPlacesList: " + t)
    }


}
