/*
 * Handles the answer to a place search on the map screen. A successful response replaces
 * activity.geonames and rebuilds activity.searchResults as PlacesModel entries of toponym name,
 * latitude and longitude. It then points suggestions at that list and attaches a new
 * PlacesDropDownAdapter to the search toolbar's text field, cast to AutoCompleteTextView.
 * Unsuccessful responses and failures leave the screen as it was.
 */
package app.listeners

import adapters.PlacesDropDownAdapter
import android.util.Log
import android.widget.AutoCompleteTextView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.EarthMapActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiResponse
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EarthMapPlacesResponseCallback(private val activity: EarthMapActivity) :
    Callback<ApiResponse> {

    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        // body() is logged before isSuccessful is checked, so for an error status Retrofit gives
        // null and the second line logs "null".
        Log.d("response", "onResponse code ${response.code()}")
        Log.d("response", "onResponse code ${response.body()}")

        // Non-2xx responses are dropped without logging; only onFailure logs transport errors.
        if (response.isSuccessful) {
            val placeList: ApiResponse? = response.body()
            // geonames is replaced on each response, and searchResults holds its places alone.
            activity.geonames = placeList?.geonames
            val geonames = activity.geonames
            // With a null body or null geonames, activity.geonames is now null, but searchResults
            // and the adapter keep what the previous response set.
            if (geonames != null) {
                // Cleared before the loop, so when an entry throws, the list keeps only the
                // entries added before it and no new adapter is set.
                activity.searchResults.clear()
                geonames.forEach { geoname ->
                    Log.d("latLong", "onResponse: ${geoname?.lat}")
                    Log.d("latLong", "onResponse: ${geoname?.lng}")
                    Log.d("latLong", "onResponse: ${geoname?.toponymName}")
                    // A null geoname, name, lat or lng throws and stops the rest of the list.
                    activity.searchResults.add(
                        PlacesModel(
                            geoname?.toponymName!!,
                            geoname.lat!!,
                            geoname.lng!!
                        )
                    )
                }
                // suggestions and the adapter share the same list as searchResults.
                activity.suggestions = activity.searchResults
                // A new adapter is built on every successful response.
                val adapter = PlacesDropDownAdapter(activity.activity, activity.suggestions)
                (activity.binding?.searchToolbar?.editText as AutoCompleteTextView?)
                    ?.setAdapter(adapter)
            }
        }
    }

    /**
     * Only logs; the suggestions from the last successful response stay attached.
     */
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        Log.e("Responce", "onFailure: getPlacsList: $t")
    }
}
