/*
 * Walks the trip planner reached through the app's navigation graph. The first test goes from an
 * empty destination through a searched city, both dates, the transport step with a visit to the
 * train booking grid, the stay, the summary and the save, then reads the saved row back from the
 * database. plannerAtStepThree passes the city and coordinates as arguments and fills the dates,
 * so the other two tests start at the transport step: one follows the train grid to a web page and
 * back, the other checks the intents of the nearby buttons.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.database.BookingDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class TripTest {
    /**
     * Next year, taken once per test instance; pickDate sets it and the expected date texts embed
     * it.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR) + 1

    private fun text(a: FragmentActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Opens the date dialog through the named field, sets the date and confirms with the positive
     * button. The month is zero-based as DatePickerDialog takes it: month 5, day 10 shows as
     * "10/6/$year " in the field.
     */
    private fun pickDate(a: FragmentActivity, field: String, month: Int, day: Int) {
        Screens.step(a, field)
        // The latest dialog is the one the field's click just opened; any other kind of dialog
        // fails the cast.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
    }

    @Test
    fun planATripToASearchedCityAndSaveIt() {
        val a = TripScreens.open(R.id.tripPlannerActivity)
        // Next on the empty destination step stays there with the code's message
        Screens.step(a, "nextBtnRound")
        assertEquals(a.getString(R.string.please_enter_destination), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.stepOneLayout).visibility)
        // destination: search and pick a city
        Screens.step(a, "tripCityTrip")
        // typed on before the first answer is in: the list holds one answer's two places, not both answers'
        a.findViewById<TextView>(R.id.tripPlaceTxt).apply { text = "Par"; text = "Paris" }
        val list = a.findViewById<RecyclerView>(R.id.recyclerViewPlaces)
        // Settles up to 50 times until the search answer sets an adapter, then once more before
        // the rows are read.
        repeat(50) { if (list.adapter == null) Screens.settle() }
        Screens.settle()
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Paris", row.findViewById<TextView>(R.id.txtDesc).text.toString())
        row.performClick()
        Screens.idle()
        assertEquals("Paris", text(a, R.id.tripCityTrip))
        Screens.step(a, "nextBtnRound")
        // dates: next needs both
        pickDate(a, "tripStartTrip", 5, 10)
        Screens.step(a, "nextBtnRound")
        assertEquals(a.getString(R.string.please_fill_start_end_data), ShadowToast.getTextOfLatestToast())
        pickDate(a, "tripEndTrip", 5, 20)
        // The app writes each date with a trailing space, and the saved trip keeps it, as asserted
        // at the end.
        assertEquals("10/6/$year ", text(a, R.id.tripStartTrip))
        assertEquals("20/6/$year ", text(a, R.id.tripEndTrip))
        Screens.step(a, "nextBtnRound")
        // transport and stay: after a visit to the train sites the steps start again with the dates kept
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.stepThreeLayout).visibility)
        Screens.step(a, "tripTrainImg")
        Screens.step(a, "back")
        // The destination is still set, so this next passes the first step at once and lands on
        // the dates.
        Screens.step(a, "nextBtnRound")
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.stepTwoLayout).visibility)
        Screens.step(a, "nextBtnRound")
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.stepThreeLayout).visibility)
        // From transport, next leads to the stay field, filled with the field=text step form; the
        // next after it opens the summary.
        Screens.step(a, "nextBtnRound")
        Screens.step(a, "placeEditText=Hotel du Louvre")
        Screens.step(a, "nextBtnRound")
        // the summary
        assertEquals("Paris, France", text(a, R.id.txtDestination))
        assertEquals("10/6/$year ", text(a, R.id.textStartDate))
        assertEquals("20/6/$year ", text(a, R.id.txtEndDate))
        assertEquals("Hotel du Louvre", text(a, R.id.textPlace))
        Screens.step(a, "saveBtnRound")
        val trip = TripScreens.savedTrips(a).single()
        assertEquals(listOf("Paris", "France", "10/6/$year ", "20/6/$year ", "Hotel du Louvre"),
            listOf(trip.bCity, trip.bCountry, trip.bsDate, trip.beDate, trip.bPlace))
        // The latitude comes from the picked search answer, with more digits than the 48.85 the
        // other tests pass in.
        assertEquals("48.85341", trip.bLatitude)
    }

    private fun plannerAtStepThree(): FragmentActivity {
        // LNT holds latitude and longitude joined by @@; the maps test expects these two values in
        // its geo URI.
        val args = Bundle().apply { putString("CITY", "Paris"); putString("COUNTRY", "France"); putString("LNT", "48.85@@2.35") }
        val a = TripScreens.open(R.id.tripPlannerActivity, args)
        // With CITY given as an argument, this first next leaves the destination step without a
        // search.
        Screens.step(a, "nextBtnRound")
        pickDate(a, "tripStartTrip", 5, 10)
        pickDate(a, "tripEndTrip", 5, 20)
        Screens.step(a, "nextBtnRound")
        return a
    }

    @Test
    fun bookingGridOpensTheProviderSiteInTheWebView() {
        val a = plannerAtStepThree()
        Screens.step(a, "tripTrainImg")
        // The title shows the train grid is open before its menu icon is tried.
        assertEquals(a.getString(R.string.book_by_train), text(a, R.id.toolbarTitle))
        // its menu icon opens the side menu; back returns to the grid
        Screens.step(a, "toolbarRightIcon")
        assertTrue(a.findViewById<View>(R.id.darwerTripHistory).isShown)
        Screens.step(a, "back")
        val grid = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Provider names in grid order; all four rows must be laid out for their view holders to
        // be found.
        val names = (0 until grid.adapter!!.itemCount).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.service_provider_name).text.toString()
        }
        assertEquals(listOf("Omio", "Eurail", "International Rail", "Rome2rio"), names)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Screens.idle()
        val web = a.findViewById<WebView>(R.id.webView)
        // Clicking the second row loads its page in the in-app web view; Robolectric's shadow
        // records the last URL instead of fetching it.
        assertEquals("https://www.eurail.com/en/eurail-passes/global-pass", shadowOf(web).lastLoadedUrl)
        // the web view's back returns to the grid
        Screens.step(a, "toolbarLeftIcon")
        // Leaving the page removes the web view from the hierarchy, so the lookup gives null.
        assertEquals(null, a.findViewById<WebView>(R.id.webView))
        assertEquals(a.getString(R.string.book_by_train), text(a, R.id.toolbarTitle))
    }

    @Test
    fun nearbyButtonsOpenTheMapsAppNearTheDestination() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Robolectric's package manager has no apps, so the maps activity and a VIEW filter for
        // geo: URIs are registered first, giving the app's intents a match.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        val a = plannerAtStepThree()
        // Each button's query as it appears in the URI: the space in guest house is encoded as
        // %20.
        for ((id, query) in listOf(R.id.tripHotelImg to "hotel", R.id.tripGuestHouseImg to "guest%20house", R.id.tripCabImg to "cab")) {
            a.findViewById<View>(id).performClick()
            Screens.idle()
            // nextStartedActivity takes the oldest started intent off Robolectric's queue, so each
            // pass reads the intent of its own button.
            val intent = shadowOf(a).nextStartedActivity
            assertEquals("geo:48.85,2.35?q=$query", intent.dataString)
            assertEquals("com.google.android.apps.maps", intent.`package`)
        }
    }
}
