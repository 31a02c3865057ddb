/*
 * Prepares the app when its process starts. After base setup it makes sure a single AppPreferences
 * exists, publishes it as prefHelper on the companion object, and then creates an AppOpenManager.
 * prefHelper is lateinit, so reading it before onCreate has run throws.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.util.Log
import appbase.AppSetup
import appbase.BaseApplication
import app.policy.AppPreferences
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.ads.AppOpenManager

class MyApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        AppSetup.install(this)
        Log.d("getting_Debug_dashData", "onCreate: MyApp ")
        // An existing instance is reused, so prefHelper and AppPreferences.instance always point
        // to the same object.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = AppPreferences(this)
        }
        prefHelper =
            AppPreferences.instance!!

        AppOpenManager(this)
    }

    companion object PrefHelperAccessor {
        @get:JvmName("prefHelperProperty")
        lateinit var prefHelper: AppPreferences

        /** The same preferences, under the name that Java and several screens call. */
        fun getPrefHelper(): AppPreferences = prefHelper
    }
}
