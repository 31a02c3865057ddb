/*
 * Drives the weather screen: passes the privacy screen if it shows, navigates to
 * weatherMapActivity and checks that all seven forecast slots read as whole degrees Celsius,
 * today's equal to the main temperature. It then types into the toolbar search through field=text
 * steps, checks the suggestion names, picks the first with the @0 step and expects London's title
 * and a forecast unlike the start point's. A query with no match empties the suggestions.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.MainActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    private val slots = listOf("txtWeatherToday", "txtWeatherTomorrow", "txtWeather1", "txtWeather2", "txtWeather3", "txtWeather4", "txtWeather5")

    /**
     * Finds each view by its id name, so the slot list can stay plain strings.
     */
    private fun text(activity: Activity, id: String) =
        activity.findViewById<TextView>(activity.resources.getIdentifier(id, "id", activity.packageName)).text.toString()

    /**
     * Suggestion names from the field's adapter; no adapter yet gives an empty list.
     */
    private fun places(search: AutoCompleteTextView) = (0 until (search.adapter?.count ?: 0)).map { (search.adapter.getItem(it) as PlacesModel).name }

    @Test
    fun forecastOfTheStartPointThenSearchAndPickACity() {
        // the privacy screen shows until its flag is stored once
        val main = Screens.launch().let { if (it is MainActivity) it else Screens.step(it, "txtGetStarted") } as AppCompatActivity
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.weatherMapActivity)
        Screens.settle()
        val start = slots.map { text(main, it) }
        // Accepts an optional minus, digits and °C, e.g. -3°C or 21°C; the text itself is the
        // failure message.
        start.forEach { assertTrue(it, it.matches(Regex("-?\\d+\u00B0C"))) }
        assertEquals(start[0], text(main, "wTemp"))

        val search = main.findViewById<AutoCompleteTextView>(R.id.toolbarEditDx)
        Screens.step(main, "toolbarEditDx=Paris")
        assertEquals(listOf("Paris", "Paris"), places(search))
        Screens.step(main, "toolbarEditDx=Lond")
        assertEquals(listOf("London", "London"), places(search))

        Screens.step(main, "toolbarEditDx@0")
        assertEquals("London", text(main, "wTitle"))
        val london = slots.map { text(main, it) }
        london.forEach { assertTrue(it, it.matches(Regex("-?\\d+\u00B0C"))) }
        assertNotEquals(start, london)

        Screens.step(main, "toolbarEditDx=Xyzzy")
        assertEquals(emptyList<String>(), places(search))
    }
}
