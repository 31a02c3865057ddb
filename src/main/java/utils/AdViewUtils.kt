/*
 * Kotlin extensions on View and Activity: gone and hide both set GONE, show sets VISIBLE, and
 * canLoadAds combines the connectivity check with the consent check.
 */
package utils

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import com.google.android.ump.UserMessagingPlatform

/** The view helpers and checks that the ad loaders call. */
fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

@Suppress("DEPRECATION")
fun Activity.isNetworkAvailable(): Boolean {
    val manager = getSystemService(ConnectivityManager::class.java) ?: return false
    // A null service or no active network gives false; the comparison with true turns the null
    // case into false.
    return manager.activeNetworkInfo?.isConnected == true
}

/** Ads are requested only online and once consent allows them. */
fun Activity.canLoadAds(): Boolean =
    isNetworkAvailable() && UserMessagingPlatform.getConsentInformation(this).canRequestAds()
