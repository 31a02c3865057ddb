/*
 * Robolectric tests of the first-run flow after the paywall: the language list, applying a choice,
 * the three onboarding pages, later starts and the how-to-use steps. start runs the launch chain
 * and closes the paywall; firstRun says whether the privacy screen still needs Get Started. The
 * local step adds a second of main-looper time after each tap, so a pager scroll finishes before
 * the next read. Within one test, stored preferences outlive each launch, so a later start sees
 * the flags an earlier one wrote.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Activity
import android.os.Looper
import android.widget.TextView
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

    /** From the launcher through privacy policy, splash and the paywall's back button to the first screen after it. */
    private fun start(firstRun: Boolean): MainActivity {
        var activity = Screens.launch()
        if (firstRun) activity = Screens.step(activity, "txtGetStarted")
        // The cast fails if the chain does not end on MainActivity.
        return step(activity, "bacKButton") as MainActivity
    }

    /** A step, then time for the pager's scroll. */
    private fun step(activity: Activity, id: String): Activity =
        Screens.step(activity, id).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun screen(activity: Activity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** Japanese, German, then English again, each on a first run: onboarding and dashboard show its texts. */
    @Test
    fun firstRunPicksALanguageAppliesItAndGoesOnToOnboarding() {
        // Each entry holds the row to tap, the expected language code, the expected heading and
        // the expected title. The entries are List<Any>, hence the cast of row below.
        for ((row, code, heading, title) in listOf(listOf(9, "ja", "ライブ地球カメラ", "世界を探検しよう"),
                listOf(3, "de", "Live-Erdkameras", "Entdecke die Welt"), listOf(0, "en", "Live earth cams", "Explore the world"))) {
            // commit writes at once, so every pass starts as a first run with all flags cleared.
            MyApp.prefHelper.prefs!!.edit().clear().commit()
            val main = start(firstRun = true)
            assertEquals(R.id.languageActivity, screen(main))
            val list = main.findViewById<RecyclerView>(R.id.languageRV)
            // The list always holds 18 languages.
            assertEquals(18, list.adapter!!.itemCount)
            // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
            // scrolled into view and the looper idled before its holder is read.
            list.scrollToPosition(row as Int)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            step(main, "applyBtn")
            assertEquals(R.id.onBoardingFragment, screen(main))
            assertEquals(code, MyApp.prefHelper.selectedLanguage)
            // The choice must reach the resources' configuration, not only the stored preference.
            assertEquals(code, main.resources.configuration.locales[0].language)
            assertEquals(heading, main.findViewById<TextView>(R.id.heading).text.toString())
            repeat(3) { step(main, "btnNextText") }
            assertEquals(title, main.findViewById<TextView>(R.id.txtTittle).text.toString())
        }
    }

    @Test
    fun theThreePagesEndAtTheDashboardAndTheNextStartSkipsLanguageAndOnboarding() {
        val main = start(firstRun = true)
        // Apply with no row tapped goes on with the default language.
        step(main, "applyBtn")
        repeat(3) { step(main, "btnNextText") }
        assertEquals(R.id.dashBoardActivity, screen(main))
        // The second start, with no Get Started tap, goes straight to the dashboard because the
        // first pass stored its flags.
        assertEquals(R.id.dashBoardActivity, screen(start(firstRun = false)))
    }

    /** Back on the language screen from the onboarding, its view built again, each language is listed once. */
    @Test
    fun theLanguageListBuiltAgainHoldsEachLanguageOnce() {
        val main = start(firstRun = true)
        step(main, "applyBtn")
        // Popping back rebuilds the language screen's view; the count must stay at 18, with no
        // rows added twice.
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        Screens.idle()
        assertEquals(18, main.findViewById<RecyclerView>(R.id.languageRV).adapter!!.itemCount)
    }

    @Test
    fun howToUseStepsThroughToTheLanguageScreen() {
        val main = start(firstRun = true)
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.activityHowToUse)
        Screens.idle()
        // Two Next taps and one Back leave step 2 showing. The following Next stays on the
        // how-to-use screen, and the one after it leaves for the language screen.
        repeat(2) { step(main, "useButtonNext") }
        step(main, "useButtonBack")
        assertEquals(main.getString(R.string.step_2), main.findViewById<TextView>(R.id.useStep).text.toString())
        step(main, "useButtonNext")
        assertEquals(R.id.activityHowToUse, screen(main))
        step(main, "useButtonNext")
        assertEquals(R.id.languageActivity, screen(main))
    }
}
