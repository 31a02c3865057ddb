/*
 * Checks the first run: the launch shows PrivacyPolicyActivity with setPPBool unset, txtGetStarted
 * stores it as true and moves to MainActivity, and a second launch in the same test then opens
 * MainActivity directly, because the stored flag is read at start.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.MainActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PrivacyPolicyActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun getStartedStoresTheFlagAndReachesMainActivity() {
        val privacy = Screens.launch()
        assertTrue(privacy is PrivacyPolicyActivity)
        assertFalse(MyApp.prefHelper.prefs!!.getBoolean("setPPBool", false))
        val main = Screens.step(privacy, "txtGetStarted")
        assertTrue(MyApp.prefHelper.prefs!!.getBoolean("setPPBool", false))
        assertTrue(main is MainActivity)
        // a later start skips the privacy screen
        assertTrue(Screens.launch() is MainActivity)
    }
}
