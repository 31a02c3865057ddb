/*
 * Watches the place search field. After each edit it stores the trimmed text as the activity's
 * query. Once the query is longer than two characters, it requests matching places through
 * Retrofit and hands the reply to WeatherPlacesResponseCallback. The other two hooks do nothing.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.AutoCompleteTextView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.WeatherMapActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiClintRetrofit
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiInterface

class PlacesSearchTextWatcher(
    private val activity: WeatherMapActivity
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        activity.placeQuery = (activity.binding?.toolbarMainMore?.editText as AutoCompleteTextView?)?.text.toString().trim()
        Log.d("latLong", "afterTextChanged: ${activity.placeQuery}")
        // Example: "ab" sends nothing and "abc" sends a request, so an empty query is also
        // excluded by the length test.
        if (!activity.placeQuery.equals("", false) && activity.placeQuery?.length!! > 2) {
            // Use the retrofit object to access api
            val apiInterface = ApiClintRetrofit.getClient()!!.create(ApiInterface::class.java)
            val message = "getPlacsList: $apiInterface"
            Log.d("response", message)
            // Each qualifying edit enqueues its own asynchronous request, and nothing here cancels
            // earlier ones.
            apiInterface.searchPlaces(activity.placeQuery!!, activity.maxRows, "trip")
                .enqueue(WeatherPlacesResponseCallback(activity))
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
