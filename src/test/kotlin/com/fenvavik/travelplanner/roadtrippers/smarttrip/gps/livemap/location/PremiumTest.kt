/*
 * One Robolectric test of the paywall. It shows the weekly and lifetime prices. A plan tap
 * followed by a buy without a purchase leaves the app unpaid, with banners allowed. A purchase
 * answered by the billing client sets the purchased flag and stops banners. Closing then reaches
 * the dashboard, and a later launch skips the paywall. answerPurchasedForTest keeps its answer
 * across tests, so unpaid resets it after each one.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import ads.BannerAdLoader
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** The banner gate: its slot stays up for a load unless the app is purchased. */
    private fun Activity.bannerSlotShown(): Boolean {
        // A fresh slot on each call, so its visibility reflects only this call's decision.
        val slot = FrameLayout(this)
        BannerAdLoader().loadBanner(this, slot, "banner-unit", ConstraintLayout(this), false, "Dashboard", false)
        return slot.visibility == View.VISIBLE
    }

    @Test
    fun paywallPricesAPlanTapEndsUnpaidAPurchaseStopsAdsAndTheAppGoesOn() {
        var main = Screens.step(Screens.launch(), "txtGetStarted")
        assertEquals(R.id.premiumFragment, main.destination())
        // Prices are shown with a trailing space.
        assertEquals("$1.99 ", main.text(R.id.weekly_cost))
        assertEquals("$49.99 ", main.text(R.id.lifetime_cost))
        // a plan, then buy: the store's flow ends without a purchase
        main = Screens.step(Screens.step(main, "mid_text_section2"), "mid_text_section4")
        assertEquals("Yearly", main.text(R.id._total_cost))
        assertFalse(MyApp.prefHelper.isAppPurchased())
        assertTrue(main.bannerSlotShown())
        // the store made to answer purchased by this test: the flag is set and the ad gate closes
        BillingClient.answerPurchasedForTest(true)
        main = Screens.step(main, "mid_text_section4")
        assertTrue(MyApp.prefHelper.isAppPurchased())
        assertFalse(main.bannerSlotShown())
        // A purchase does not move away from the paywall.
        assertEquals(R.id.premiumFragment, main.destination())
        // settings with no language or onboarding step: close leads on to the dashboard
        MyApp.prefHelper.setLanguageControlFirstTime(false)
        MyApp.prefHelper.setOnboardControlFirstTime(false)
        main = Screens.step(main, "bacKButton")
        assertEquals(R.id.dashBoardActivity, main.destination())
        // a later start: a premium user skips the paywall step
        assertEquals(R.id.dashBoardActivity, Screens.launch().destination())
    }
}
