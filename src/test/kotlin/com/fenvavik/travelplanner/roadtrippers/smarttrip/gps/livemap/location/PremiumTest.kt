package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Activity
import android.widget.TextView
import androidx.navigation.Navigation
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @After
    fun unpaid() = BillingClient.answerPurchasedForTest(false)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.destination() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun paywallShowsPricesAPlanTapEndsUnpaidAndTheAppGoesOn() {
        var main = Screens.step(Screens.launch(), "txtGetStarted")
        assertEquals(R.id.premiumFragment, main.destination())
        assertEquals("$1.99 ", main.text(R.id.weekly_cost))
        assertEquals("$49.99 ", main.text(R.id.lifetime_cost))
        main = Screens.step(Screens.step(main, "mid_text_section2"), "mid_text_section4")
        assertEquals("Yearly", main.text(R.id._total_cost))
        assertFalse(MyApp.prefHelper.isAppPurchased())
        assertEquals(R.id.premiumFragment, main.destination())
        main = Screens.step(main, "bacKButton")
        assertNotEquals(R.id.premiumFragment, main.destination())
    }

    @Test
    fun aPurchaseSetsTheFlagAndAPremiumUserSkipsThePaywall() {
        val main = Screens.step(Screens.launch(), "txtGetStarted")
        BillingClient.answerPurchasedForTest(true)
        Screens.step(Screens.step(main, "mid_text_section3"), "mid_text_section4")
        assertTrue(MyApp.prefHelper.isAppPurchased())
        assertNotEquals(R.id.premiumFragment, Screens.launch().destination())
    }
}
