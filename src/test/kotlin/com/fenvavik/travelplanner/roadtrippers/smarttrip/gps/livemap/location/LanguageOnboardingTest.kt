package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Activity
import android.os.Looper
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.policy.AppPreferences
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LanguageOnboardingTest {
    /** AppPreferences.instance outlives a test's application: each test starts on its own preferences. */
    @Before
    fun freshPreferences() {
        AppPreferences.instance = AppPreferences(RuntimeEnvironment.getApplication())
        MyApp.prefHelper = AppPreferences.instance!!
    }

    /** From the launcher through privacy policy, splash and the paywall's close to the first screen after it. */
    private fun start(firstRun: Boolean): MainActivity {
        var activity = Screens.launch()
        if (firstRun) activity = Screens.step(activity, "txtGetStarted")
        return step(activity, "bacKButton") as MainActivity
    }

    /** A step, then time for the pager's scroll. */
    private fun step(activity: Activity, id: String): Activity =
        Screens.step(activity, id).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun screen(activity: Activity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun firstRunPicksALanguageAppliesItAndGoesOnToOnboarding() {
        val main = start(firstRun = true)
        assertEquals(R.id.languageActivity, screen(main))
        val list = main.findViewById<RecyclerView>(R.id.languageRV)
        assertEquals(18, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // German
        step(main, "applyBtn")
        assertEquals(R.id.onBoardingFragment, screen(main))
        assertEquals("de", MyApp.prefHelper.selectedLanguage)
        assertEquals("de", main.resources.configuration.locales[0].language)
    }

    @Test
    fun theThreePagesEndAtTheDashboardAndTheNextStartSkipsLanguageAndOnboarding() {
        val main = start(firstRun = true)
        step(main, "applyBtn")
        repeat(3) { step(main, "btnNextText") }
        assertEquals(R.id.dashBoardActivity, screen(main))
        assertEquals(R.id.dashBoardActivity, screen(start(firstRun = false)))
    }

    @Test
    fun howToUseStepsThroughToTheLanguageScreen() {
        val main = start(firstRun = true)
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.activityHowToUse)
        Screens.idle()
        repeat(2) { step(main, "useButtonNext") }
        assertEquals(R.id.activityHowToUse, screen(main))
        step(main, "useButtonNext")
        assertEquals(R.id.languageActivity, screen(main))
    }
}
