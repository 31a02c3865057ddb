/*
 * Robolectric tests of ad loading on the splash and famous places screens. Each test checks which
 * banner and native requests appear under the log tag Ads, and that each ad slot and its
 * placeholder end up GONE when no ad arrives. freshPreferences rebuilds the shared AppPreferences
 * before every test, and the helpers read the log and build separate ad slots.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.findNavController
import ads.BannerAdLoader
import ads.NativeAdLoader
import ads2.InterstitialAdManager
import app.policy.AppPreferences
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.MainActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SplashActivity
import loading.LoadingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ui.binding.NativeLoadingSmallBinding

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /** AppPreferences.instance outlives a test's application: start each test on this one's preferences. */
    @Before
    fun freshPreferences() {
        // Both the singleton and MyApp.prefHelper are replaced, so flags set in one test, such as
        // the premium purchase, do not reach the next.
        AppPreferences.instance = AppPreferences(RuntimeEnvironment.getApplication())
        MyApp.prefHelper = AppPreferences.instance!!
    }

    /**
     * The splash requests its banner and native ad with the remote settings' ids; with no fill their slots
     * hide and, the interstitial failing too, the start goes on.
     */
    @Test
    fun noFillHidesSlotsAndRunsWaitingActions() {
        // Clears earlier log lines so that requests() holds only this splash's requests, in order:
        // banner first, then native.
        ShadowLog.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val prefs = MyApp.prefHelper.prefs!!
        assertEquals(listOf("banner ${prefs.getString("setSplashBanner", "")}: NO_FILL",
            "native ${prefs.getString("setSplashNative", "")}: NO_FILL"), requests())
        Screens.idle()
        // The splash's next started activity must be MainActivity, showing that start-up went on
        // after all ads failed.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        for (id in listOf(R.id.adLoading, R.id.splashBannerAd, R.id.splashBannerLoading, R.id.splashNativeAd, R.id.splashNativeLoading))
            assertEquals(View.GONE, splash.findViewById<View>(id).visibility)
    }

    /** A premium user loads no ad: slots hide at once, the interstitial's caller goes on. */
    @Test
    fun premiumUserLoadsNone() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Premium is set after setup, so only the direct loader calls below see it.
        MyApp.prefHelper.setAppPurchased(true)
        val (banner, bannerShimmer) = slot(splash, R.layout.loading)
        val (native, nativeShimmer) = slot(splash, R.layout.native_loading_small)
        // Cleared first, so the assertNull below shows that loadBanner stored no banner.
        BannerAdLoader.cam360Banner = null
        BannerAdLoader().loadBanner(splash, banner, "unit", LoadingBinding.bind(bannerShimmer).root, true, "Cam360", false)
        NativeAdLoader().loadMainAd(splash, native, "unit", NativeLoadingSmallBinding.bind(nativeShimmer).rootLayout, 1)
        assertNull(BannerAdLoader.cam360Banner)
        for (v in listOf(banner, bannerShimmer, native, nativeShimmer)) assertEquals(View.GONE, v.visibility)
        var finished = ""
        InterstitialAdManager.showAd(splash, banner, object : InterstitialAdManager.AdActionListener {
            override fun onAdFinished(action: String) { finished = action }
            override fun onAdAction(action: String) {}
        }, "go", "unit", "other", true)
        // Read right after showAd, so the listener must already have been called by the time
        // showAd returns.
        assertEquals("go", finished)
    }

    /** The famous places screen requests its banner with the remote setting's id; with no fill its slot hides. */
    @Test
    fun famousPlacesBannerFromTheRemoteSetting() {
        val main = Screens.step(Screens.launch(), "txtGetStarted")
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.dashBoardActivity)
        Screens.idle()
        // Cleared once the dashboard is up, so only requests from the famous places step are
        // counted; contains allows other log lines besides the banner's.
        ShadowLog.clear()
        Screens.step(main, "dashFamous")
        assertTrue(requests().contains("banner ${MyApp.prefHelper.prefs!!.getString("setFamousBanner", "")}: NO_FILL"))
        for (id in listOf(R.id.bannerAd, R.id.banner_loading)) assertEquals(View.GONE, main.findViewById<View>(id).visibility)
    }

    /** The banner and native requests that the ads stand-in logged. */
    private fun requests() = ShadowLog.getLogsForTag("Ads").map { it.msg }

    /**
     * Adds an empty frame and an inflated placeholder to the activity's content view. Inflating
     * with attachToRoot false and then calling addView returns the placeholder itself, whereas
     * attaching during inflation would return the parent.
     */
    private fun slot(activity: SplashActivity, placeholder: Int): Pair<FrameLayout, View> {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val frame = FrameLayout(activity).also { root.addView(it) }
        return frame to activity.layoutInflater.inflate(placeholder, root, false).also { root.addView(it) }
    }
}
