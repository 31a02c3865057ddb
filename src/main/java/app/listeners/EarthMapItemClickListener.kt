/*
 * Handles a pick from the place suggestion list. It stores the chosen PlacesModel on the activity,
 * hides the keyboard, then centres the map on that place and adds a marker titled with its name.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.EarthMapActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel

class EarthMapItemClickListener(private val activity: EarthMapActivity) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The cast assumes the adapter holds PlacesModel items; any other item type throws
        // ClassCastException.
        activity.selectedPlace = parent.getItemAtPosition(position) as PlacesModel
        activity.hideKeyboard()

        Log.d("onCreate", "onCreate: ${activity.selectedPlace?.name}")
        Log.d("onCreate", "onCreate: ${activity.selectedPlace?.lat}")
        Log.d("onCreate", "onCreate: ${activity.selectedPlace?.lng}")

        // Move camera to selected place, marked with its name
        val latLng = LatLng(
            activity.selectedPlace!!.lat.toDouble(),
            activity.selectedPlace!!.lng.toDouble()
        )
        activity.map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        // Earlier markers are not removed here, so each pick adds another one.
        activity.map.addMarker(MarkerOptions().position(latLng).title(activity.selectedPlace!!.name))
    }
}
