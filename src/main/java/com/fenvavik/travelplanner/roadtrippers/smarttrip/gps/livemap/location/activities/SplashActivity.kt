/*
 * Starts three asynchronous steps at launch. It sets the bundled defaults and fetches remote
 * config, copying the values into preferences only when the fetch succeeds. It requests a consent
 * update and shows the form if one is required, or goes straight to startAdsIfConsented if the
 * update fails. That method loads the splash banner, the native ad and the interstitial. Nothing
 * waits for the fetch, so the ads may read preference values stored in an earlier run. Either
 * interstitial callback ends the screen by opening MainActivity and finishing; splashShown stays
 * true from onCreate until then.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import ads.BannerAdLoader
import ads.NativeAdLoader
import ads2.InterstitialAdManager
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ConsentDismissListener
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Asks for consent, writes the remote settings into AppPreferences and, once ads may be requested,
 * loads the splash ads and goes on to MainActivity.
 */
class SplashActivity : AppCompatActivity(), InterstitialAdManager.AdActionListener {
    /**
     * Kept so the consent callback can pass this activity to the form loader.
     */
    lateinit var hostActivity: Activity
    lateinit var consentInfo: ConsentInformation
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Makes startAdsIfConsented run at most once, even if more than one consent path reaches it.
     */
    private var adsStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        splashShown = true
        hostActivity = this
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // The bundled defaults answer for any key that the fetch leaves unset.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                applyRemoteConfigValues()
            }
        }
        consentInfo = UserMessagingPlatform.getConsentInformation(this)
        // Built with default parameters. On success the form appears only when required; the error
        // callback goes straight to startAdsIfConsented.
        consentInfo.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(hostActivity, ConsentDismissListener(this))
        }, { startAdsIfConsented() })
    }

    /** Copies the remote settings into the preferences that the screens and ads read. */
    fun applyRemoteConfigValues() {
        // Each key is read with the type its preference expects. Keys missing from both the fetch
        // and the defaults read as false, "" or 0.
        val prefs = MyApp.prefHelper
        prefs.setLanguageControlFirstTime(remoteConfig.getBoolean("setLanguageControlFirstTime"))
        prefs.setLanguageControl(remoteConfig.getBoolean("setLanguageControl"))
        prefs.setOnboardControlFirstTime(remoteConfig.getBoolean("setOnboardControlFirstTime"))
        prefs.setOnboardControl(remoteConfig.getBoolean("setOnboardControl"))
        prefs.setSplashInt(remoteConfig.getString("setSplashInt"))
        prefs.setDashboardInt(remoteConfig.getString("setDashboardInt"))
        prefs.setPlayerBackInt(remoteConfig.getString("setPlayerBackInt"))
        prefs.setOpenAd(remoteConfig.getString("getOpenAd"))
        prefs.setDashboardBanner(remoteConfig.getString("setDashboardBanner"))
        prefs.setEarthCamBanner(remoteConfig.getString("setEarthCamBanner"))
        prefs.setCam360Banner(remoteConfig.getString("setCam360Banner"))
        prefs.setPremiumCamBanner(remoteConfig.getString("setPremiumCamBanner"))
        prefs.setOnboardOneBanner(remoteConfig.getString("setOnboardOneBanner"))
        prefs.setOnboardTwoBanner(remoteConfig.getString("setOnboardTwoBanner"))
        prefs.setOnboardThreeBanner(remoteConfig.getString("setOnboardThreeBanner"))
        prefs.setLangNative(remoteConfig.getString("setLangNative"))
        prefs.setDashboardNativeOne(remoteConfig.getString("setDashboardNativeOne"))
        prefs.setDashboardNativeTwo(remoteConfig.getString("setDashboardNativeTwo"))
        prefs.setOnboardNativeOne(remoteConfig.getString("setOnboardNativeOne"))
        prefs.setOnboardNativeTwo(remoteConfig.getString("setOnboardNativeTwo"))
        prefs.setOnboardNativeThree(remoteConfig.getString("setOnboardNativeThree"))
        prefs.setFamousBanner(remoteConfig.getString("setFamousBanner"))
        prefs.setSplashBanner(remoteConfig.getString("setSplashBanner"))
        prefs.setSplashNative(remoteConfig.getString("setSplashNative"))
        // toInt keeps only the low 32 bits of the Long, so 4294967297 becomes 1; every integer
        // setting here assumes a value in Int range.
        prefs.setSplashNativeCTAInt(remoteConfig.getLong("setSplashNativeCTAInt").toInt())
        prefs.setSplashNativeCTA(remoteConfig.getBoolean("setSplashNativeCTA"))
        prefs.setFamousBannerControl(remoteConfig.getBoolean("setFamousBannerControl"))
        prefs.setFamousBannerTopBottom(remoteConfig.getBoolean("setFamousBannerTopBottom"))
        prefs.setEarthCamBannerControl(remoteConfig.getBoolean("setEarthCamBannerControl"))
        prefs.setEarthCamBannerTopBottom(remoteConfig.getBoolean("setEarthCamBannerTopBottom"))
        prefs.setPremiumCamBannerControl(remoteConfig.getBoolean("setPremiumCamBannerControl"))
        prefs.setPremiumCamBannerTopBottom(remoteConfig.getBoolean("setPremiumCamBannerTopBottom"))
        prefs.setCam360BannerControl(remoteConfig.getBoolean("setCam360BannerControl"))
        prefs.setCam360BannerTopBottom(remoteConfig.getBoolean("setCam360BannerTopBottom"))
        prefs.setOnboardNatBannerOneControl(remoteConfig.getLong("setOnboardNatBannerOneControl").toInt())
        prefs.setOnboardNatBannerTwoControl(remoteConfig.getLong("setOnboardNatBannerTwoControl").toInt())
        prefs.setOnboardNatBannerThreeControl(remoteConfig.getLong("setOnboardNatBannerThreeControl").toInt())
        prefs.setLangNativeCTAInt(remoteConfig.getLong("setLangNativeCTAInt").toInt())
        prefs.setDashboardNativeOneCtaInt(remoteConfig.getLong("setDashboardNativeOneCtaInt").toInt())
        prefs.setDashboardNativeTwoCtaInt(remoteConfig.getLong("setDashboardNativeTwoCtaInt").toInt())
        prefs.setOnboardNativeOneCtaInt(remoteConfig.getLong("setOnboardNativeOneCtaInt").toInt())
        prefs.setOnboardNativeOneLoading(remoteConfig.getBoolean("setOnboardNativeOneLoading"))
        prefs.setOnboardNativeOneFull(remoteConfig.getBoolean("setOnboardNativeOneFull"))
        prefs.setOnboardNativeTwoCtaInt(remoteConfig.getLong("setOnboardNativeTwoCtaInt").toInt())
        prefs.setOnboardNativeTwoLoading(remoteConfig.getBoolean("setOnboardNativeTwoLoading"))
        prefs.setOnboardNativeTwoFull(remoteConfig.getBoolean("setOnboardNativeTwoFull"))
        prefs.setOnboardNativeThreeCtaInt(remoteConfig.getLong("setOnboardNativeThreeCtaInt").toInt())
        prefs.setOnboardNativeThreeLoading(remoteConfig.getBoolean("setOnboardNativeThreeLoading"))
        prefs.setOnboardNativeThreeFull(remoteConfig.getBoolean("setOnboardNativeThreeFull"))
        prefs.setOnboardSkipBtn(remoteConfig.getLong("setOnboardSkipBtn").toInt())
        prefs.setTimeBaseAdTimer(remoteConfig.getLong("timeBaseAdTimer").toInt())
        prefs.setPremiumType(remoteConfig.getLong("setPremiumType").toInt())
        prefs.setDashboardLiveCameraControl(remoteConfig.getLong("setDashboardLiveCameraControl").toInt())
        prefs.setDashboardLiveEarthCamControl(remoteConfig.getLong("setDashboardLiveEarthCamControl").toInt())
        prefs.setDashboardFamousCamControl(remoteConfig.getLong("getDashboardFamousCamControl").toInt())
        prefs.setDashboardTripPlannerControl(remoteConfig.getLong("setDashboardTripPlannerControl").toInt())
        prefs.setDashboardWeatherControl(remoteConfig.getLong("setDashboardWeatherControl").toInt())
        prefs.setDashboard360VideosControl(remoteConfig.getLong("setDashboard360VideosControl").toInt())
    }

    /**
     * Runs once, when consent allows ads: the splash banner and native ad in their slots, the splash
     * interstitial behind the loading overlay, then the next screen. With no ad held it goes straight
     * on (the interstitial requested here is the one the language screen shows).
     */
    fun startAdsIfConsented() {
        if (adsStarted) return
        adsStarted = true
        val prefs = MyApp.prefHelper
        // The banner's two flags are fixed at false here, whereas the famous-places screen reads
        // them from preferences.
        BannerAdLoader().loadBanner(
            this, findViewById(R.id.splashBannerAd), prefs.prefs!!.getString("setSplashBanner", "").toString(),
            findViewById(R.id.splashBannerLoading), false, "Splash", false
        )
        // If the preferences lack these keys, the native ad gets a CTA value of 1 and true.
        NativeAdLoader().showSplashAd(
            this, findViewById(R.id.splashNativeAd), prefs.prefs!!.getString("setSplashNative", "").toString(),
            findViewById(R.id.splashNativeLoading), prefs.prefs!!.getInt("setSplashNativeCTAInt", 1),
            prefs.prefs!!.getBoolean("setSplashNativeCTA", true)
        )
        // Shown behind the adLoading overlay; whichever callback comes back leads to openMain.
        InterstitialAdManager.showAd(
            this, findViewById<ViewGroup>(R.id.adLoading), this, "",
            prefs.prefs!!.getString("setSplashInt", "").toString(), "Splash", prefs.isDashboardIntLoading
        )
    }

    /**
     * Both callbacks lead to the same exit, so a shown ad and a failed ad both move on.
     */
    override fun onAdFinished(action: String) = openMain()

    override fun onAdAction(action: String) = openMain()

    private fun openMain() {
        // Reset before leaving, because the flag is static and would otherwise stay true for the
        // rest of the process.
        splashShown = false
        startActivity(Intent(this, MainActivity::class.java))
        // finish keeps back from returning to the splash.
        finish()
    }

    companion object {
        /** True while the splash screen is up: no app-open ad shows then. */
        @JvmField
        var splashShown = false
    }
}
