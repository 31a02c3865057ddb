/*
 * Sets up the single host activity: it applies the stored language before creation, inflates
 * activity_main and gives SideMenu this activity as its host.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import java.util.Locale
import navview.SideMenu

/** The one activity of the app: it hosts the navigation graph, whose start is the paywall step. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the resources are already localized when the layout
        // inflates.
        setLanguage(this, MyApp.prefHelper.selectedLanguage.toString())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        SideMenu.host = this
    }

    companion object {
        /** Applies a language code (none stored: the device's) to the activity and the app. */
        @JvmStatic
        fun setLanguage(activity: Activity?, languageCode: String) {
            if (activity == null || languageCode.isEmpty()) return
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            // Both the activity's and the application's resources are updated, so strings loaded
            // through either context follow the new locale; each gets a copy of its configuration
            // rather than a shared one.
            for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
                val config = Configuration(resources.configuration)
                config.setLocale(locale)
                @Suppress("DEPRECATION")
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        }
    }
}
