/*
 * Robolectric tests that drive the app from its first launch to each camera list the dashboard
 * opens, checking the titles, the clock label, the grid and list switch, search filtering and the
 * player. open runs the start chain through Screens and stores the result in main, which nav,
 * titles and checkList all read, so every test must call open first. checkList runs one fixed
 * sequence for every list. Its search and more lambdas let a test add steps at two points: before
 * the first query is typed, and before the first camera is tapped.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.MainActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CamsTest {
    /**
     * Set by open; reading it before open has run throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    private fun nav() = main.findNavController(R.id.nav_host_fragment)

    /** From the app's start (first run: privacy, Get Started, splash, main) to the dashboard, whose [tile] opens [dest]. */
    private fun open(tile: String, dest: Int) {
        // On a first run the chain stops at the privacy screen; tapping txtGetStarted follows the
        // activities started after it, and the cast fails if the chain does not end at
        // MainActivity.
        main = Screens.step(Screens.launch(), "txtGetStarted") as MainActivity
        // Navigating straight to the dashboard skips any screen the chain stops at between the
        // main activity and the dashboard.
        nav().navigate(R.id.dashBoardActivity)
        Screens.idle()
        Screens.step(main, tile)
        assertEquals(dest, nav().currentDestination?.id)
    }

    /** Camera titles on screen, top to bottom, after a layout pass. */
    private fun titles(): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.allCamRecycler)
        // Robolectric lays nothing out on its own, so the list is measured and laid out at a fixed
        // 1000 by 4000 pixels to create its rows. Only rows that fit in that height are read back.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        // childCount counts the row views laid out, not the adapter's items.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.cTitle).text.toString() }
    }

    /**
     * From the start, opens the list [dest] by its dashboard [tile]: it shows [cameras] (the first with its zone's time), switches to the
     * grid and back, opens the search ([search]), narrows to [query] to [found], shows none for [none] (a query without a match) and
     * all again when cleared; then a tap on the first camera opens the player with its title. Every toolbar icon shown has a handler.
     */
    private fun checkList(tile: String, dest: Int, zone: String, cameras: List<String>, query: String, found: List<String>,
                          none: String = "no such camera", search: () -> Unit = {}, more: () -> Unit = {}) {
        // Formatted anew on each call in the list's zone, as 12-hour time with AM/PM, e.g. "09:05
        // PM".
        val time = { SimpleDateFormat("hh:mm a").apply { timeZone = TimeZone.getTimeZone(zone) }.format(Date()) }
        // Taken before the screen opens, so a minute that turns while it loads still matches one
        // of the two values.
        val before = time()
        open(tile, dest)
        // Only icons that exist and are shown need a click listener; hidden or absent icons pass.
        assertTrue(listOf(R.id.backIcon, R.id.searchIcon, R.id.clearIcon, R.id.moreIcon).mapNotNull { main.findViewById<View>(it) }.all { !it.isShown || it.hasOnClickListeners() })
        assertEquals(cameras, titles())
        // findViewById returns the first cTime in the hierarchy, which is the first camera's row.
        assertTrue(main.findViewById<TextView>(R.id.cTime).text.toString() in setOf(before, time()))
        Screens.step(main, "gridType")
        assertTrue(main.findViewById<RecyclerView>(R.id.allCamRecycler).layoutManager is GridLayoutManager)
        assertEquals(cameras, titles())
        Screens.step(main, "listType")
        assertTrue(main.findViewById<RecyclerView>(R.id.allCamRecycler).layoutManager !is GridLayoutManager)
        search()
        Screens.step(main, "searchInput=$query")
        assertEquals(found, titles())
        // The none query must match no camera, so the list shows no rows.
        Screens.step(main, "searchInput=$none")
        assertEquals(emptyList<String>(), titles())
        // An empty query must bring back the full list in its first order.
        Screens.step(main, "searchInput=")
        assertEquals(cameras, titles())
        more()
        // The first thumbCard in the hierarchy belongs to the first row, so the player must show
        // cameras[0].
        Screens.step(main, "thumbCard")
        assertEquals(R.id.playerActivity, nav().currentDestination?.id)
        assertEquals(cameras[0], main.findViewById<TextView>(R.id.titleText).text.toString())
    }

    /**
     * "japan" finds Shibuya Crossing although no title contains it, so in this list the search
     * matches more than the titles.
     */
    @Test
    fun liveEarthCams() = checkList("dashLiveEarthCam", R.id.liveEarthCamActivity, "America/New_York",
        listOf("Times Square", "Shibuya Crossing", "Venice Grand Canal", "Sydney Harbour"), "japan", listOf("Shibuya Crossing"))

    @Test
    fun cams360() = checkList("dash360Cam", R.id.cam360Activity, "Europe/Zurich",
        listOf("Swiss Alps 360", "Niagara Falls 360", "Dubai Marina 360"), "alps", listOf("Swiss Alps 360"), "canada", { // by title only, in a field that the search icon opens
            // The search field starts gone and appears only after the search icon is tapped.
            assertEquals(View.GONE, main.findViewById<View>(R.id.searchInput).visibility)
            Screens.step(main, "searchIcon")
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.searchInput).visibility)
        })

    /**
     * The trailing lambda fills more, so these checks run after the search and before the first
     * camera is tapped.
     */
    @Test
    fun premiumCamsWithProBadgeAndPaywall() = checkList("dashLiveCam", R.id.livePremiumCamActivity, "Europe/Oslo",
        listOf("Northern Lights 4K", "Santorini 4K", "Copacabana 4K"), "greece", listOf("Santorini 4K")) {
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iconCategoryPro).visibility)
        main.findViewById<View>(R.id.moreIcon).performClick()
        // Reading nextStartedActivity takes the paywall intent off the queue, so the next step's
        // follow stays on main and the thumbCard tap still lands on the list.
        assertEquals(PremiumViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun famousPlaces() = checkList("dashFamous", R.id.famousPlacesActivity, "Europe/Paris",
        listOf("Eiffel Tower", "Big Ben", "Taj Mahal", "Statue of Liberty"), "united", listOf("Big Ben", "Statue of Liberty"))

    /** The player loads the camera's stream; back asks first, Stay keeps it, Exit returns to the list. */
    @Test
    fun playerBackReturnsToTheList() {
        open("dashLiveEarthCam", R.id.liveEarthCamActivity)
        Screens.step(main, "thumbCard")
        // The WebView is not played here; its shadow only records the last URL loaded, which holds
        // the first camera's stream with autoplay set.
        assertEquals("https://www.youtube.com/embed/allcam0001?autoplay=1", shadowOf(main.findViewById<WebView>(R.id.playerView)).lastLoadedUrl)
        Screens.step(main, "back")
        // button2 is the dialog's negative button, which here keeps the player in front.
        Screens.step(main, "button2")
        assertEquals(R.id.playerActivity, nav().currentDestination?.id)
        Screens.step(main, "back")
        // button1, the positive button, leaves the player and goes back to the list it was opened
        // from.
        Screens.step(main, "button1")
        assertEquals(R.id.liveEarthCamActivity, nav().currentDestination?.id)
    }
}
