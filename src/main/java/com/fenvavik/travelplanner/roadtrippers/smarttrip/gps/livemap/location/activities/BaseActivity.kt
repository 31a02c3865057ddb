/*
 * Gives every screen Fragment one shared preferences object: the companion getter has no backing
 * field and reads MyApp.prefHelper on each access, while @JvmStatic lets Java call it as a static
 * method.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import androidx.fragment.app.Fragment
import app.policy.AppPreferences
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp

/**
 * The Fragment that the screens of the navigation graph extend. Its companion hands every
 * screen the one AppPreferences of the app.
 */
abstract class BaseActivity : Fragment() {
    companion object {
        @JvmStatic
        val prefHelper: AppPreferences
            get() = MyApp.prefHelper
    }
}
