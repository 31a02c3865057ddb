/*
 * One Robolectric test over the earth map. Typing in the search field lists places from the local
 * web service, and picking one moves the camera there and adds a marker. The zoom buttons change
 * the zoom by one level, and the GPS button moves to a simulated fix. Back first clears the
 * search, then leaves the map. The steps run in this order because each one reads the camera state
 * the previous step left.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.MainActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EarthMapTest {
    @Test
    fun searchPickZoomGpsAndBack() {
        // the privacy screen shows until its flag is stored once
        val main = Screens.launch().let { if (it is MainActivity) it else Screens.step(it, "txtGetStarted") } as AppCompatActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        nav.navigate(R.id.earthMapActivity)
        Screens.idle()
        val mapView = main.findViewById<MapView>(R.id.mapView)
        lateinit var map: GoogleMap
        // map is lateinit, so reading it before this callback has run throws.
        mapView.getMapAsync { map = it }

        val search = main.findViewById<AutoCompleteTextView>(R.id.toolbarEditDx)
        Screens.step(main, "toolbarEditDx=Tokyo")
        // The drop-down's items are PlacesModel; "Tokyo" must return exactly one place with that
        // name.
        assertEquals(listOf("Tokyo"), (0 until search.adapter.count).map { (search.adapter.getItem(it) as PlacesModel).name })
        // "@0" picks the first row of the drop-down.
        Screens.step(main, "toolbarEditDx@0")
        // Coordinates are compared within 1e-6 degrees.
        assertEquals(35.6895, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(139.69171, map.cameraPosition.target.longitude, 1e-6)
        assertEquals("Tokyo", mapView.markers.last().title)
        assertEquals(35.6895, mapView.markers.last().position.latitude, 1e-6)

        val zoom = map.cameraPosition.zoom
        Screens.step(main, "zoomIn")
        // The zoom is compared exactly, so zoomIn must add exactly 1 and zoomOut must take it off
        // again.
        assertEquals(zoom + 1, map.cameraPosition.zoom)
        Screens.step(main, "zoomOut")
        assertEquals(zoom, map.cameraPosition.zoom)

        // The permissions and the fix are set before the GPS tap, which reads them.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.9; longitude = 18.4 })
        Screens.step(main, "gpsButton")
        assertEquals(-33.9, map.cameraPosition.target.latitude, 1e-6)
        // The newest marker moves to the fix, at longitude 18.4.
        assertEquals(18.4, mapView.markers.last().position.longitude, 1e-6)

        // back clears the search first, then leaves the map
        Screens.step(main, "back")
        assertEquals("", search.text.toString())
        assertEquals(R.id.earthMapActivity, nav.currentDestination?.id)
        Screens.step(main, "back")
        assertNotEquals(R.id.earthMapActivity, nav.currentDestination?.id)
    }
}
