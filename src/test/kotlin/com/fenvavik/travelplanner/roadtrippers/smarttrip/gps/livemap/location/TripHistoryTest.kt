/*
 * Tests the trip history the way a user reaches it: TripScreens.open seeds the booking database
 * and shows the dashboard, drawer opens the side menu, and the darwerTripHistory step opens the
 * history. One test lists two seeded trips, opens the second one's summary, deletes it and waits
 * for the history to return with only the first. The other checks that an empty database shows
 * noHistoryLayout.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TripHistoryTest {
    private val paris = BookingModel("Paris", "France", "48.85", "2.35", "10/6/2030 ", "20/6/2030 ", "Hotel du Louvre", "filename", "01/05/2030 10:00:00")
    private val rome = BookingModel("Rome", "Italy", "41.89", "12.48", "1/7/2030 ", "9/7/2030 ", "Villa Borghese", "filename", "02/05/2030 10:00:00")

    /**
     * Reads each row's destination text. The view holder lookup is null for a row that is not laid
     * out, so every row must be on screen, and a missing adapter gives an empty list.
     */
    private fun rows(list: RecyclerView) = (0 until (list.adapter?.itemCount ?: 0)).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtDestination).text.toString()
    }

    /** The history as the app reaches it: the side menu of the trip screens' menu button, its trip history item. */
    private fun history(trips: List<BookingModel> = emptyList()) = TripScreens.open(R.id.dashBoardActivity, trips = trips)
        .also { TripScreens.drawer(it); Screens.step(it, "darwerTripHistory") }

    @Test
    fun savedTripsAreListedOneOpensItsSummaryAndIsDeleted() {
        val a = history(listOf(paris, rome))
        var list = a.findViewById<RecyclerView>(R.id.recyclerViewHistory)
        TripScreens.waitFor { list.adapter != null }
        Screens.idle()
        assertEquals(listOf("Paris, France", "Rome, Italy"), rows(list))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Screens.idle()
        assertEquals("Rome, Italy", a.findViewById<TextView>(R.id.txtDestination).text.toString())
        assertEquals("Villa Borghese", a.findViewById<TextView>(R.id.textPlace).text.toString())
        // The summary's button reads delete when opened from the history, and saveBtnRound below
        // is the click on it.
        assertEquals(a.getString(R.string.delete), a.findViewById<TextView>(R.id.btnText).text.toString())
        Screens.step(a, "saveBtnRound")
        // The deletion is written off the main thread, so savedTrips polls until exactly one trip
        // remains.
        assertEquals(listOf(paris), TripScreens.savedTrips(a) { it.size == 1 })
        // after the deleted message the history comes back, reloaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        // Looked up again rather than reused, since the history has been shown anew after the
        // message.
        list = a.findViewById(R.id.recyclerViewHistory)
        TripScreens.waitFor { list.adapter != null }
        Screens.idle()
        assertEquals(listOf("Paris, France"), rows(list))
    }

    @Test
    fun emptyHistoryShowsTheEmptyState() {
        val a = history()
        val empty = a.findViewById<View>(R.id.noHistoryLayout)
        TripScreens.waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
