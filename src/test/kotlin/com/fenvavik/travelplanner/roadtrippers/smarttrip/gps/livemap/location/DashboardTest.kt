/*
 * Robolectric tests of the dashboard: its seven tiles, the remove-ads pop-up, the premium icon,
 * the rate and exit dialog opened by back, and the drawer's items. Every test reaches the
 * dashboard through dashboard, which runs the first-launch chain to the paywall, turns the
 * language and onboarding flags off and closes the paywall. The flags must be written before the
 * close, because the screen chosen after the paywall depends on them. dialogClick always acts on
 * the most recent dialog, so the order in which dialogs open decides which one gets clicked.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumViewActivity
import app.policy.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /** AppPreferences.instance outlives a test's application: start each test on this one's preferences. */
    @Before
    fun freshPreferences() {
        AppPreferences.instance = AppPreferences(RuntimeEnvironment.getApplication())
        // The app reads MyApp.prefHelper, so it must point at the same object as
        // AppPreferences.instance.
        MyApp.prefHelper = AppPreferences.instance!!
    }

    /** The start up to the paywall; closing it leads (language and onboarding off) to the dashboard. */
    private fun dashboard(): Activity {
        val main = Screens.step(Screens.launch(), "txtGetStarted")
        // apply writes to disk later, but the in-memory values change at once, so the next step
        // already sees false.
        MyApp.prefHelper.prefs!!.edit().putBoolean("setLanguageControlFirstTime", false)
            .putBoolean("setOnboardControlFirstTime", false).apply()
        return Screens.step(main, "bacKButton")
    }

    /**
     * The !! throws if the graph has no current destination.
     */
    private fun destination(activity: Activity) =
        activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id

    /**
     * Returns the dialog so callers can check isShowing after the click; with no dialog shown
     * getLatestDialog returns null and the call fails.
     */
    private fun dialogClick(id: Int): Dialog =
        ShadowDialog.getLatestDialog().also { it.findViewById<View>(id).performClick() }

    @Test
    fun sevenTilesAndTheRemoveAdsPopUpOnce() {
        val main = dashboard()
        assertEquals(R.id.dashBoardActivity, destination(main))
        for (tile in listOf(R.id.dashLiveEarthCam, R.id.dashLiveCam, R.id.dashWeatherMap, R.id.dash360Cam,
                R.id.dashTripPlanner, R.id.dashEarthMap, R.id.dashFamous)) {
            assertTrue(main.findViewById<View>(tile).isShown)
        }
        // the pop-up shows the price of remove_ads_pop_up from the billing stand-in, once
        assertTrue(main.findViewById<View>(R.id.popUp).isShown)
        // The price label carries a trailing space after the stored lifetime price.
        assertEquals(MyApp.prefHelper.popUpPriceLifetime + " ", main.findViewById<android.widget.TextView>(R.id.price).text)
        // Rules out both sides being empty, which would let the previous check pass with no price
        // loaded.
        assertTrue(MyApp.prefHelper.popUpPriceLifetime!!.isNotEmpty())
        Screens.step(main, "cancel")
        val nav = main.findNavController(R.id.nav_host_fragment)
        // Leaving for a tile and popping back rebuilds the dashboard's view; the pop-up then stays
        // hidden, so it shows only once.
        Screens.step(main, "dashTripPlanner")
        nav.popBackStack()
        Screens.idle()
        assertFalse(main.findViewById<View>(R.id.popUp).isShown)
    }

    @Test
    fun tileReachesItsScreenAndThePremiumIconThePaywall() {
        val main = dashboard()
        // step returns the activity in front after following, so the paywall started by the
        // premium icon is what it returns.
        assertTrue(Screens.step(main, "toolbarRightIcon") is PremiumViewActivity)
        // The tile is tapped on main, which still holds the dashboard; the paywall is a separate
        // activity object.
        Screens.step(main, "dashLiveEarthCam")
        assertEquals(R.id.liveEarthCamActivity, destination(main))
    }

    @Test
    fun popUpContinueHidesItAndOpensThePaywall() {
        val main = dashboard()
        assertTrue(Screens.step(main, "continueBtn") is PremiumViewActivity)
        assertFalse(main.findViewById<View>(R.id.popUp).isShown)
    }

    @Test
    fun backOpensTheRateDialogRateUsClosesItOnceAStarIsChosenAndExitClosesTheApp() {
        val main = Screens.step(dashboard(), "back")
        // With no star chosen, the Rate Us card leaves the dialog open.
        assertTrue(dialogClick(R.id.cardRateUs).isShowing)
        dialogClick(R.id.imgStar2)
        // Once a star is chosen, the same card closes the dialog; on this path nothing is started.
        assertFalse(dialogClick(R.id.cardRateUs).isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(R.id.dashBoardActivity, destination(main))
        Screens.step(main, "back")
        dialogClick(R.id.cardExit)
        // On the back path, the Exit card finishes the activity.
        assertTrue(main.isFinishing)
    }

    @Test
    fun drawerRateUsLowStarsSendAFeedbackMailHighStarsOpenTheStorePage() {
        val main = dashboard()
        TripScreens.drawer(main)
        Screens.step(main, "darwerRateUS")
        dialogClick(R.id.imgStar2)
        // Two stars lead to a send intent aimed at a fixed mail package.
        dialogClick(R.id.cardRateUs)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("com.google.android.gm", mail.`package`)

        Screens.step(main, "darwerRateUS")
        dialogClick(R.id.imgStar5)
        // Five stars lead to a view intent on the app's store page, built from the package name.
        dialogClick(R.id.cardRateUs)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + main.packageName, store.dataString)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun drawerItemsDoTheirPart() {
        val main = dashboard()
        TripScreens.drawer(main)
        assertEquals(R.id.drawerFragment, destination(main))
        val nav = main.findNavController(R.id.nav_host_fragment)
        // Pops one screen and checks that the drawer is in front again.
        fun back() { nav.popBackStack(); Screens.idle(); assertEquals(R.id.drawerFragment, destination(main)) }

        // A language is stored first, so that Apply with no row tapped can be shown to keep it.
        MyApp.prefHelper.setSelectedLanguage("de")
        Screens.step(main, "drawerLanguage")
        assertEquals(R.id.languageActivity, destination(main))
        // The language screen receives "drawer" in its fromSplash argument when it is opened from
        // the drawer.
        assertEquals("drawer", nav.currentBackStackEntry!!.arguments!!.getString("fromSplash"))
        // Apply with no row tapped keeps the language chosen before
        Screens.step(main, "applyBtn")
        assertEquals(R.id.drawerFragment, destination(main))
        assertEquals("de", MyApp.prefHelper.selectedLanguage)
        Screens.step(main, "darwerPrPolicy")
        assertEquals(R.id.licenseActivity, destination(main))
        back()

        Screens.step(main, "darwerRateUS")
        // From the drawer, the Exit card only closes the dialog and the activity keeps running.
        dialogClick(R.id.cardExit)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(main.isFinishing)

        // performClick is used instead of step, because step's follow would take the started
        // intent off the queue before it could be read.
        main.findViewById<View>(R.id.darwerMore).performClick()
        assertEquals(main.getString(R.string.more_app_link), shadowOf(main).nextStartedActivity.dataString)
        main.findViewById<View>(R.id.darwershareus).performClick()
        // Sharing goes through a chooser; the real send intent travels in EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + main.packageName))
    }
}
