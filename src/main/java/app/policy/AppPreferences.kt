/*
 * Persists app settings in one SharedPreferences file named after the app_name string resource: ad
 * unit identifiers and ad switches, onboarding and dashboard flags, purchase state, store prices
 * and JSON camera lists. getInstance creates one shared instance, and its init block opens the
 * file. Setters write through the Prefs helper, while most getters read prefs directly with a
 * hard-coded default. A setter and its getter pair up only by sharing a key string, and several
 * keys begin with get or set whichever method uses them. The four JSON getters read a bundled
 * asset on every call and pass its text to Prefs.getString with the key their setter writes.
 */
package app.policy

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.util.CoreUtils
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * The context is used only in init to open the file and is not stored. A null context leaves prefs
 * null, and every getter that dereferences prefs with !! then throws NullPointerException.
 */
class AppPreferences constructor(context: Context?) {
    @JvmField
    var prefs: SharedPreferences? = null

    /** The same preferences, under the name several screens read. */
    val sharedPreferences: SharedPreferences?
        get() = prefs
    fun setOnboardOneBanner(onboardOneBanner: String?) {
        Prefs.putString(prefs, "setOnboardOneBanner", onboardOneBanner)
    }

    /**
     * Reads back what setOnboardOneBanner stored; an unset key yields the empty string, not null.
     */
    fun getOnboardOneBanner(): String? {
        return prefs!!.getString("setOnboardOneBanner", "")
    }

    fun setOnboardTwoBanner(onboardTwoBanner: String?) {
        Prefs.putString(prefs, "setOnboardTwoBanner", onboardTwoBanner)
    }

    fun setOnboardThreeBanner(onboardThreeBanner: String?) {
        Prefs.putString(prefs, "setOnboardThreeBanner", onboardThreeBanner)
    }

    /**
     * The three onboard native banner controls (One, Two, Three) are each kept as an Int under a
     * key equal to the setter's name.
     */
    fun setOnboardNatBannerOneControl(onboardNatBannerOneControl: Int) {
        Prefs.putInt(
            prefs,
            "setOnboardNatBannerOneControl",
            onboardNatBannerOneControl
        )
    }

    fun setOnboardAppearControl(onboardAppearControl: Boolean) {
        Prefs.putBoolean(prefs, "setOnboardAppearControl", onboardAppearControl)
    }

    /**
     * Defaults to true when the key was never written, so only an explicit
     * setOnboardAppearControl(false) makes this return false.
     */
    val isOnboardAppearControl: Boolean
        get() = prefs!!.getBoolean("setOnboardAppearControl", true)

    fun setOnboardNatBannerTwoControl(onboardNatBannerTwoControl: Int) {
        Prefs.putInt(
            prefs,
            "setOnboardNatBannerTwoControl",
            onboardNatBannerTwoControl
        )
    }

    fun setOnboardNatBannerThreeControl(onboardNatBannerThreeControl: Int) {
        Prefs.putInt(
            prefs,
            "setOnboardNatBannerThreeControl",
            onboardNatBannerThreeControl
        )
    }

    /**
     * timeBaseAdTimer and timeBaseAdTimerValue are separate Int keys; writing one leaves the other
     * unchanged.
     */
    fun setTimeBaseAdTimer(timeBaseAdTimer: Int) {
        Prefs.putInt(prefs, "timeBaseAdTimer", timeBaseAdTimer)
    }

    fun setTimeBaseAdTimerValue(timeBaseAdTimerValue: Int) {
        Prefs.putInt(prefs, "timeBaseAdTimerValue", timeBaseAdTimerValue)
    }

    fun setOnboardControl(onboardControl: Boolean) {
        Prefs.putBoolean(prefs, "setOnboardControl", onboardControl)
    }

    fun setOnboardControlFirstTime(onboardControlFirstTime: Boolean) {
        Prefs.putBoolean(prefs, "setOnboardControlFirstTime", onboardControlFirstTime)
    }

    fun setOnboardNativeOne(onboardNativeOne: String?) {
        Prefs.putString(prefs, "setOnboardNativeOne", onboardNativeOne)
    }

    fun setOnboardNativeOneCtaInt(onboardNativeOneCtaInt: Int) {
        Prefs.putInt(prefs, "setOnboardNativeOneCtaInt", onboardNativeOneCtaInt)
    }

    fun setOnboardNativeOneLoading(onboardNativeOneLoading: Boolean) {
        Prefs.putBoolean(prefs, "setOnboardNativeOneLoading", onboardNativeOneLoading)
    }

    /**
     * This and onboardNativeOneFull default to true when unset, unlike the purchase flags, which
     * default to false.
     */
    val isOnboardNativeOneLoading: Boolean
        get() = prefs!!.getBoolean("setOnboardNativeOneLoading", true)

    fun setOnboardNativeOneFull(onboardNativeOneFull: Boolean) {
        Prefs.putBoolean(prefs, "setOnboardNativeOneFull", onboardNativeOneFull)
    }

    val onboardNativeOneFull: Boolean
        get() = prefs!!.getBoolean("setOnboardNativeOneFull", true)

    fun setOnboardNativeTwo(onboardNativeTwo: String?) {
        Prefs.putString(prefs, "setOnboardNativeTwo", onboardNativeTwo)
    }

    fun setOnboardNativeTwoCtaInt(onboardNativeTwoCtaInt: Int) {
        Prefs.putInt(prefs, "setOnboardNativeTwoCtaInt", onboardNativeTwoCtaInt)
    }

    fun setOnboardNativeTwoFull(onboardNativeTwoFull: Boolean) {
        Prefs.putBoolean(prefs, "setOnboardNativeTwoFull", onboardNativeTwoFull)
    }

    fun setOnboardNativeTwoLoading(onboardNativeTwoLoading: Boolean) {
        Prefs.putBoolean(prefs, "setOnboardNativeTwoLoading", onboardNativeTwoLoading)
    }

    fun setOnboardNativeThree(onboardNativeThree: String?) {
        Prefs.putString(prefs, "setOnboardNativeThree", onboardNativeThree)
    }

    fun setOnboardNativeThreeCtaInt(onboardNativeThreeCtaInt: Int) {
        Prefs.putInt(
            prefs,
            "setOnboardNativeThreeCtaInt",
            onboardNativeThreeCtaInt
        )
    }

    fun setOnboardNativeThreeLoading(onboardNativeThreeLoading: Boolean) {
        Prefs.putBoolean(
            prefs,
            "setOnboardNativeThreeLoading",
            onboardNativeThreeLoading
        )
    }

    /**
     * Writes the Three key whatever its parameter is called, so it never touches
     * setOnboardNativeOneFull.
     */
    fun setOnboardNativeThreeFull(onboardNativeOneFull: Boolean) {
        Prefs.putBoolean(prefs, "setOnboardNativeThreeFull", onboardNativeOneFull)
    }

    fun setLanguageControl(languageControl: Boolean) {
        Prefs.putBoolean(prefs, "setLanguageControl", languageControl)
    }

    val isFirstTimeUser: Boolean
        get() = prefs!!.getBoolean("setFirstTimeUser", true)

    fun setNativeControl(nativeControl: Boolean) {
        Prefs.putBoolean(prefs, "setNativeControl", nativeControl)
    }

    fun setLanguageControlFirstTime(languageControlFirstTime: Boolean) {
        Prefs.putBoolean(
            prefs,
            "setLanguageControlFirstTime",
            languageControlFirstTime
        )
    }

    /**
     * The stored key is spelled setNativeControlFirstTIme, with a capital I, and any reader must
     * use that exact spelling to see this value.
     */
    fun setNativeControlFirstTime(nativeControlFirstTime: Boolean) {
        Prefs.putBoolean(
            prefs,
            "setNativeControlFirstTIme",
            nativeControlFirstTime
        )
    }

    /**
     * Setter and getter both use the key seForeverPurchase, so renaming it in only one place would
     * make isForeverPurchase fall back to false.
     */
    fun setForeverPurchase(foreverPurchase: Boolean) {
        Prefs.putBoolean(prefs, "seForeverPurchase", foreverPurchase)
    }

    val isForeverPurchase: Boolean
        get() = prefs!!.getBoolean("seForeverPurchase", false)

    fun setLiveEarthCams(jsonData: String?) {
        Prefs.putString(prefs, "live_earth_cams", jsonData)
    }

    /**
     * Reads assets/all.json in full, then calls Prefs.getString for the live_earth_cams key with
     * that text as the third argument, the slot the direct prefs reads here use for their default.
     * The asset is opened on every call, even when setLiveEarthCams has stored data.
     */
    fun getLiveEarthCams(context: Activity?): String? {
        var json: String
        try {
            // context!! sits inside the try, so a null activity throws a NullPointerException that
            // the catch turns into an empty string, just like a missing asset.
            val `is`: InputStream = context!!.getAssets().open("all.json")
            // The buffer holds 8 * 1024 = 8192 characters. use closes the reader, and with it the
            // asset stream, after readText returns or throws.
            json = BufferedReader(
                InputStreamReader(
                    `is`,
                    Charsets.UTF_8
                ), 8 * 1024
            ).use { reader ->
                val text: String = reader.readText()
                text
            }
            // Logs the whole asset text at debug level under the tag openViewData, which the other
            // JSON getters share.
            Log.d("openViewData", json)
        } catch (e: Exception) {
            Log.d("openViewData", e.toString())
            // Any failure leaves the empty string as the fallback text passed on below.
            json = ""
        }
        // The key matches the one setLiveEarthCams writes.
        return Prefs.getString(prefs, "live_earth_cams", json)
    }

    fun setPopUpShowAllTime(showAllTime: Boolean) {
        Prefs.putBoolean(prefs, "popUpShowAllTime", showAllTime)
    }

    /**
     * Defaults to false when setMonthlyOrYearlyPurchase has never stored a value.
     */
    fun isMonthlyOrYearlyPurchase(): Boolean {
        return prefs!!.getBoolean("setMonthlyOrYearlyPurchase", false)
    }

    fun setMonthlyOrYearlyPurchase(monthlyOrYearlyPurchase: Boolean) {
        Prefs.putBoolean(
            prefs,
            "setMonthlyOrYearlyPurchase",
            monthlyOrYearlyPurchase
        )
    }

    fun setPremiumCamBanner(premiumCamBanner: String?) {
        Prefs.putString(prefs, "setPremiumCamBanner", premiumCamBanner)
    }

    fun setPremiumCamBannerControl(premiumCamBannerControl: Boolean) {
        Prefs.putBoolean(prefs, "setPremiumCamBannerControl", premiumCamBannerControl)
    }

    fun setAppPurchased(purchased: Boolean) {
        // Updates the in-memory CoreUtils.isPremium first, so code checking that flag sees the
        // change at once; isAppPurchased reads only the stored app_purchased value.
        CoreUtils.isPremium = purchased
        Prefs.putBoolean(prefs, "app_purchased", purchased)
    }

    fun isAppPurchased(): Boolean {
        return prefs!!.getBoolean("app_purchased", false)
    }

    fun setLiveEarthPremium(premList: String?) {
        Prefs.putString(prefs, "live_earth_premium", premList)
    }

    /**
     * Follows the same flow as getLiveEarthCams, but with assets/premium.json and the
     * live_earth_premium key that setLiveEarthPremium writes. A read failure or null activity
     * leaves the empty string as the fallback.
     */
    fun getLiveEarthPremium(context: Activity?): String? {
        var json: String
        try {
            val `is`: InputStream = context!!.getAssets().open("premium.json")
            json = BufferedReader(
                InputStreamReader(
                    `is`,
                    Charsets.UTF_8
                ), 8 * 1024
            ).use { reader ->
                val text: String = reader.readText()
                text
            }
            Log.d("openViewData", json)
        } catch (e: Exception) {
            Log.d("openViewData", e.toString())
            json = ""
        }
        return Prefs.getString(prefs, "live_earth_premium", json)
    }

    /**
     * Unlike the other Int getters here, the default is 3 rather than 0 or 1.
     */
    val premiumType: Int
        get() = prefs!!.getInt("setPremiumType", 3)

    fun setPremiumType(premiumType: Int) {
        Prefs.putInt(prefs, "setPremiumType", premiumType)
    }

    fun setDashboardLiveCameraControl(dashboardLiveCameraControl: Int) {
        Prefs.putInt(
            prefs,
            "setDashboardLiveCameraControl",
            dashboardLiveCameraControl
        )
    }

    fun setDashboardEarthMapControl(dashboardEarthMapControl: Int) {
        Prefs.putInt(
            prefs,
            "setDashboardEarthMapControl",
            dashboardEarthMapControl
        )
    }

    /**
     * This setter writes the key getDashboardFamousCamControl, and the dashboardFamousCamControl
     * getter reads the same string, so the two must change together.
     */
    fun setDashboardFamousCamControl(dashboardFamousCamControl: Int) {
        Prefs.putInt(
            prefs,
            "getDashboardFamousCamControl",
            dashboardFamousCamControl
        )
    }

    fun setDashboardTripPlannerControl(dashboardTripPlannerControl: Int) {
        Prefs.putInt(
            prefs,
            "setDashboardTripPlannerControl",
            dashboardTripPlannerControl
        )
    }

    fun setDashboardWeatherControl(dashboardWeatherControl: Int) {
        Prefs.putInt(prefs, "setDashboardWeatherControl", dashboardWeatherControl)
    }

    fun setDashboardLiveEarthCamControl(dashboardLiveEarthCamControl: Int) {
        Prefs.putInt(
            prefs,
            "setDashboardLiveEarthCamControl",
            dashboardLiveEarthCamControl
        )
    }

    fun setDashboardNativeOne(dashboardNativeOne: String?) {
        Prefs.putString(prefs, "setDashboardNativeOne", dashboardNativeOne)
    }

    fun setDashboardNativeOneCta(dashboardNativeOneCta: Boolean) {
        Prefs.putBoolean(prefs, "setDashboardNativeOneCta", dashboardNativeOneCta)
    }

    fun setDashboardNativeOneCtaInt(dashboardNativeOneCtaInt: Int) {
        Prefs.putInt(
            prefs,
            "setDashboardNativeOneCtaInt",
            dashboardNativeOneCtaInt
        )
    }

    fun setDashboardNativeTwo(dashboardNativeTwo: String?) {
        Prefs.putString(prefs, "setDashboardNativeTwo", dashboardNativeTwo)
    }

    fun setDashboardNativeTwoCta(dashboardNativeTwoCta: Boolean) {
        Prefs.putBoolean(prefs, "setDashboardNativeTwoCta", dashboardNativeTwoCta)
    }

    fun setDashboardNativeTwoCtaInt(dashboardNativeTwoCtaInt: Int) {
        Prefs.putInt(
            prefs,
            "setDashboardNativeTwoCtaInt",
            dashboardNativeTwoCtaInt
        )
    }

    /**
     * All dashboard controls default to 0 when never written. Each reads the key its setter wrote;
     * for example, after setDashboardLiveCameraControl(2) this returns 2.
     */
    val dashboardLiveCameraControl: Int
        get() = prefs!!.getInt("setDashboardLiveCameraControl", 0)

    val dashboardLiveEarthCamControl: Int
        get() = prefs!!.getInt("setDashboardLiveEarthCamControl", 0)

    val dashboardFamousCamControl: Int
        get() = prefs!!.getInt("getDashboardFamousCamControl", 0)

    val dashboardTripPlannerControl: Int
        get() = prefs!!.getInt("setDashboardTripPlannerControl", 0)

    /**
     * Reads setDashboard360VideosControl, the key written by the setDashboard360VideosControl
     * setter further down.
     */
    val dashboard360VideosControl: Int
        get() = prefs!!.getInt("setDashboard360VideosControl", 0)

    fun setPremiumCamBannerTopBottom(premiumCamBannerTopBottom: Boolean) {
        Prefs.putBoolean(
            prefs, "setPremiumCamBannerTopBottom",
            premiumCamBannerTopBottom
        )
    }

    fun setFamousBanner(famousBanner: String?) {
        Prefs.putString(prefs, "setFamousBanner", famousBanner)
    }

    fun setFamousBannerControl(famousBannerControl: Boolean) {
        Prefs.putBoolean(prefs, "setFamousBannerControl", famousBannerControl)
    }

    fun setFamousBannerTopBottom(famousBannerTopBottom: Boolean) {
        Prefs.putBoolean(
            prefs, "setFamousBannerTopBottom",
            famousBannerTopBottom
        )
    }

    /**
     * Uses the same asset-then-key flow as getLiveEarthCams, with famous.json and
     * live_earth_famous. The text goes into famousJson rather than json, but the catch still falls
     * back to the empty string.
     */
    fun getLiveEarthFamous(context: Activity?): String? {
        var famousJson: String
        try {
            val `is`: InputStream = context!!.getAssets().open("famous.json")
            famousJson = BufferedReader(
                InputStreamReader(
                    `is`,
                    Charsets.UTF_8
                ), 8 * 1024
            ).use { reader ->
                val text: String = reader.readText()
                text
            }
            Log.d("openViewData", famousJson)
        } catch (e: Exception) {
            Log.d("openViewData", e.toString())
            famousJson = ""
        }
        return Prefs.getString(prefs, "live_earth_famous", famousJson)
    }

    fun setLiveEarthFamous(jsonData: String?) {
        Prefs.putString(prefs, "live_earth_famous", jsonData)
    }

    fun setDashboard360VideosControl(dashboard360VideosControl: Int) {
        Prefs.putInt(
            prefs,
            "setDashboard360VideosControl",
            dashboard360VideosControl
        )
    }

    /**
     * Stores the given string under setEarthCamBanner whatever the parameter is called;
     * setCam360Banner follows the same pattern with its own key.
     */
    fun setEarthCamBanner(lifetimePlanId: String?) {
        Prefs.putString(prefs, "setEarthCamBanner", lifetimePlanId)
    }

    fun setEarthCamBannerControl(earthCamBannerControl: Boolean) {
        Prefs.putBoolean(prefs, "setEarthCamBannerControl", earthCamBannerControl)
    }

    fun setEarthCamBannerTopBottom(earthCamBannerTopBottom: Boolean) {
        Prefs.putBoolean(
            prefs,
            "setEarthCamBannerTopBottom",
            earthCamBannerTopBottom
        )
    }

    /**
     * The price keys all begin with get, both here and in their setters; an unset price reads back
     * as the empty string.
     */
    val priceWeekly: String?
        get() = prefs!!.getString("getPriceWeekly", "")

    fun setPriceWeekly(priceWeeklyStr: String?) {
        Prefs.putString(prefs, "getPriceWeekly", priceWeeklyStr)
    }

    fun setPriceMonthly(priceMonthly: String?) {
        Prefs.putString(prefs, "getPriceMonthly", priceMonthly)
    }

    fun setPriceYearly(priceYearly: String?) {
        Prefs.putString(prefs, "getPriceYearly", priceYearly)
    }

    fun setPriceLifetime(priceLifetimeByID: String?) {
        Prefs.putString(prefs, "getPriceLifetime", priceLifetimeByID)
    }

    fun setPriceWeeklyDef(priceWeeklyDef: String?) {
        Prefs.putString(prefs, "getPriceWeeklyDef", priceWeeklyDef)
    }

    /**
     * Each Def setter writes its own period's key even though they share the parameter name
     * priceWeeklyDef; for example, setPriceMonthlyDef("x") stores x under getPriceMonthlyDef only.
     */
    fun setPriceMonthlyDef(priceWeeklyDef: String?) {
        Prefs.putString(prefs, "getPriceMonthlyDef", priceWeeklyDef)
    }

    fun setPriceYearlyDef(priceWeeklyDef: String?) {
        Prefs.putString(prefs, "getPriceYearlyDef", priceWeeklyDef)
    }

    /**
     * Intro prices are held apart from the regular and Def prices, so the weekly period has three
     * independent strings: getPriceWeekly, getPriceWeeklyDef and getIntroPriceWeekly.
     */
    fun setIntroPriceWeekly(priceWeeklyDef: String?) {
        Prefs.putString(prefs, "getIntroPriceWeekly", priceWeeklyDef)
    }

    fun setIntroPriceMonthly(priceWeeklyDef: String?) {
        Prefs.putString(prefs, "getIntroPriceMonthly", priceWeeklyDef)
    }

    fun setIntroPriceYearly(priceWeeklyDef: String?) {
        Prefs.putString(prefs, "getIntroPriceYearly", priceWeeklyDef)
    }

    fun getPriceLifetimeOffer(): String? {
        return prefs!!.getString("getPriceLifetimeOffer", "")
    }

    fun setPriceLifetimeOffer(priceWeeklyDef: String?) {
        Prefs.putString(prefs, "getPriceLifetimeOffer", priceWeeklyDef)
    }

    fun setLiveEarthCam360(cam360List: String?) {
        Prefs.putString(prefs, "live_earth_cam360", cam360List)
    }

    /**
     * Follows the same flow as getLiveEarthCams, with cam360.json and the live_earth_cam360 key
     * written by setLiveEarthCam360.
     */
    fun getLiveEarthCam360(context: Activity?): String? {
        var json: String
        try {
            val `is`: InputStream = context!!.getAssets().open("cam360.json")
            json = BufferedReader(
                InputStreamReader(
                    `is`,
                    Charsets.UTF_8
                ), 8 * 1024
            ).use { reader ->
                val text: String = reader.readText()
                text
            }
            Log.d("openViewData", json)
        } catch (e: Exception) {
            Log.d("openViewData", e.toString())
            json = ""
        }
        return Prefs.getString(prefs, "live_earth_cam360", json)
    }

    fun setCam360Banner(lifetimePlanId: String?) {
        Prefs.putString(prefs, "setCam360Banner", lifetimePlanId)
    }

    fun setCam360BannerControl(cam360bannerControl: Boolean) {
        Prefs.putBoolean(prefs, "setCam360BannerControl", cam360bannerControl)
    }

    fun setCam360BannerTopBottom(cam360bannerTopBottom: Boolean) {
        Prefs.putBoolean(
            prefs,
            "setCam360BannerTopBottom",
            cam360bannerTopBottom
        )
    }

    fun setLangNative(langNative: String?) {
        Prefs.putString(prefs, "setLangNative", langNative)
    }

    fun setLangNativeCTAInt(langNativeCtaInt: Int) {
        Prefs.putInt(prefs, "setLangNativeCTAInt", langNativeCtaInt)
    }

    fun setSplashBanner(splashBanner: String?) {
        Prefs.putString(prefs, "setSplashBanner", splashBanner)
    }

    /**
     * collapsingBanner and openAd are stored under keys starting with get, unlike most other ad
     * unit setters here.
     */
    fun setCollapsingBanner(collapsingBanner: String?) {
        Prefs.putString(prefs, "getCollapsingBanner", collapsingBanner)
    }

    fun setOpenAd(openAd: String?) {
        Prefs.putString(prefs, "getOpenAd", openAd)
    }

    /**
     * Defaults to 1 when isAppOpenControl is unset, unlike the dashboard controls, which default
     * to 0.
     */
    val appOpenControl: Int
        get() = prefs!!.getInt("isAppOpenControl", 1)

    fun setOpenAdLoading(loading: Boolean) {
        Prefs.putBoolean(prefs, "getOpenAdLoading", loading)
    }

    fun setProgressControl(progressControl: Boolean) {
        Prefs.putBoolean(prefs, "setProgressControl", progressControl)
    }

    fun setShowNativeBanner(showNativeBanner: Boolean) {
        Prefs.putBoolean(prefs, "showNativeBanner", showNativeBanner)
    }

    fun setSplashNative(splashNative: String?) {
        Prefs.putString(prefs, "setSplashNative", splashNative)
    }

    fun setSplashNativeCTAInt(splashNativeCtaInt: Int) {
        Prefs.putInt(prefs, "setSplashNativeCTAInt", splashNativeCtaInt)
    }

    fun setSplashNativeCTA(splashNativeCta: Boolean) {
        Prefs.putBoolean(prefs, "setSplashNativeCTA", splashNativeCta)
    }

    fun setOnboardSkipBtn(onboardSkipBtn: Int) {
        Prefs.putInt(prefs, "setOnboardSkipBtn", onboardSkipBtn)
    }

    fun setDashboardInt(dashboardInt: String?) {
        Prefs.putString(prefs, "setDashboardInt", dashboardInt)
    }

    fun setDashboardBanner(dashboardBanner: String?) {
        Prefs.putString(prefs, "setDashboardBanner", dashboardBanner)
    }

    fun setSplashInt(splashInt: String?) {
        Prefs.putString(prefs, "setSplashInt", splashInt)
    }

    fun setPlayerBackInt(playerBackInt: String?) {
        Prefs.putString(prefs, "setPlayerBackInt", playerBackInt)
    }

    /**
     * Takes a non-null String, but selectedLanguage still returns the empty string if this was
     * never called.
     */
    fun setSelectedLanguage(selectedLanguage: String) {
        Prefs.putString(prefs, "setSelectedLanguage", selectedLanguage)
    }

    fun setSplashPremiumControl(splashPremiumControl: Boolean) {
        Prefs.putBoolean(prefs, "setSplashPremiumControl", splashPremiumControl)
    }

    val selectedLanguage: String?
        get() = prefs!!.getString("setSelectedLanguage", "")

    val dashboardInt: String?
        get() = prefs!!.getString("setDashboardInt", "")

    /**
     * Defaults to true when setDashboardIntLoading has never been stored.
     */
    val isDashboardIntLoading: Boolean
        get() = prefs!!.getBoolean("setDashboardIntLoading", true)

    val popUpPriceLifetime: String?
        get() = prefs!!.getString("getPopUpPriceLifetime", "")

    /**
     * Defaults to 1, whereas the onboard native string getters default to the empty string.
     */
    val onboardNativeOneCtaInt: Int
        get() = prefs!!.getInt("setOnboardNativeOneCtaInt", 1)

    val priceLifetime: String?
        get() = prefs!!.getString("getPriceLifetime", "")

    val onboardNativeOne: String?
        get() = prefs!!.getString("setOnboardNativeOne", "")

    val priceMonthly: String?
        get() = prefs!!.getString("getPriceMonthly", "")

    val priceYearly: String?
        get() = prefs!!.getString("getPriceYearly", "")

    val priceWeeklyDef: String?
        get() = prefs!!.getString("getPriceWeeklyDef", "")

    val priceMonthlyDef: String?
        get() = prefs!!.getString("getPriceMonthlyDef", "")

    val priceYearlyDef: String?
        get() = prefs!!.getString("getPriceYearlyDef", "")

    val introPriceWeekly: String?
        get() = prefs!!.getString("getIntroPriceWeekly", "")

    val introPriceMonthly: String?
        get() = prefs!!.getString("getIntroPriceMonthly", "")

    val introPriceYearly: String?
        get() = prefs!!.getString("getIntroPriceYearly", "")

    companion object {
        @JvmField
        var instance: AppPreferences? = null
        @JvmStatic
        fun getInstance(context: Context?): AppPreferences {
            // Only the first call's context is used, and later calls return the cached instance
            // and ignore their argument. The first caller must therefore pass a non-null context,
            // or prefs stays null for as long as the instance is kept.
            if (instance == null) {
                instance = AppPreferences(context)
            }
            return instance!!
        }
    }

    init {
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE. The file name comes from R.string.app_name, so
            // changing that string opens a different, empty preferences file.
            prefs = context.getSharedPreferences(context.getString(R.string.app_name), 0)
        }
    }
}
