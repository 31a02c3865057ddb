/*
 * Handles the Retrofit answer to a place-name search for WeatherMapActivity. A successful reply
 * stores the geonames on the activity and rebuilds searchResults from each entry's toponym name,
 * lat and lng. It then points suggestions at that list and installs a fresh PlacesDropDownAdapter
 * on the toolbar's text field. A network failure is only logged.
 */
package app.listeners

import android.util.Log
import android.widget.AutoCompleteTextView
import adapters.PlacesDropDownAdapter
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.WeatherMapActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiResponse
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherPlacesResponseCallback(
    private val activity: WeatherMapActivity
) : Callback<ApiResponse> {
    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        // Both lines use the same "onResponse code" label: this one logs the HTTP status and the
        // next logs the body's string form.
        Log.d("response", "onResponse code " + response.raw().code)
        Log.d("response", "onResponse code " + response.body())
        // Error responses are ignored; the dropdown adapter is not replaced.
        if (!response.isSuccessful) {
            return
        }
        // A successful response with a null body throws NullPointerException here.
        val placeList = response.body()!!
        activity.geonames = placeList.geonames
        // geonames is stored even when null; in that case the list update is skipped.
        val geonames = activity.geonames ?: return
        // The list holds this answer's places alone; an entry missing name, lat or lng throws
        // partway through.
        activity.searchResults.clear()
        for (geoname in geonames) {
            activity.searchResults.add(
                PlacesModel(
                    geoname?.toponymName!!,
                    geoname.lat!!,
                    geoname.lng!!
                )
            )
        }
        activity.suggestions = activity.searchResults
        // A new adapter is made on every successful reply. If binding, the toolbar or its editText
        // is null, nothing is set. An editText that is not an AutoCompleteTextView throws
        // ClassCastException at the cast.
        val newAdapter = PlacesDropDownAdapter(activity.activity, activity.suggestions)
        (activity.binding?.toolbarMainMore?.editText as AutoCompleteTextView?)?.setAdapter(newAdapter)
    }

    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        Log.e("Response", "onFailure: getPlacesList: $t")
    }
}
