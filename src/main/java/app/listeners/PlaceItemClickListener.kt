/*
 * Handles a tap in the places list. The tapped PlacesModel becomes the selected place, its name
 * fills the title, and weather is fetched for its coordinates.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.WeatherMapActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel

class PlaceItemClickListener(
    private val activity: WeatherMapActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val placesModel = parent.getItemAtPosition(position) as PlacesModel
        activity.selectedPlace = placesModel
        activity.binding?.wTitle?.text = placesModel.name
        try {
            // lat and lng go through toString, so they reach fetchWeather as text. Any exception
            // from the fetch is printed and the tap still counts as handled.
            activity.fetchWeather(
                activity.selectedPlace?.lat.toString(),
                activity.selectedPlace?.lng.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
