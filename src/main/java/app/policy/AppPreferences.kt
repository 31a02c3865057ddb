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
 * Wraps one SharedPreferences file named by the app_name string resource. Every getter
 * dereferences prefs with !!, so an instance built from a null context throws NullPointerException
 * on any read. Each key must keep one type, because getInt, getBoolean and getString throw
 * ClassCastException when the key holds another type.
 */
class AppPreferences constructor(context: Context?) {
    /**
     * This stays null unless the init block received a non-null context, and setters pass it on as
     * it is.
     */
    @JvmField
    var prefs: SharedPreferences? = null
    fun setOnboardOneBanner(onboardOneBanner: String?) {
        prefs!!.edit().putString("setOnboardOneBanner", onboardOneBanner).apply()
    }

    fun getOnboardOneBanner(): String? {
        // Key strings are the storage contract. Several start with "set" or "get" no matter which
        // accessor uses them, and renaming one leaves values already stored under the old key
        // unread.
        return prefs!!.getString("setOnboardOneBanner", "")
    }

    fun setOnboardTwoBanner(onboardTwoBanner: String?) {
        prefs!!.edit().putString("setOnboardTwoBanner", onboardTwoBanner).apply()
    }

    fun setOnboardThreeBanner(onboardThreeBanner: String?) {
        prefs!!.edit().putString("setOnboardThreeBanner", onboardThreeBanner).apply()
    }

    fun setOnboardNatBannerOneControl(onboardNatBannerOneControl: Int) {
        prefs!!.edit().putInt(
            "setOnboardNatBannerOneControl",
            onboardNatBannerOneControl
        ).apply()
    }

    fun setOnboardAppearControl(onboardAppearControl: Boolean) {
        prefs!!.edit().putBoolean("setOnboardAppearControl", onboardAppearControl).apply()
    }

    /**
     * This reads true when nothing has been stored under this key.
     */
    val isOnboardAppearControl: Boolean
        get() = prefs!!.getBoolean("setOnboardAppearControl", true)

    fun setOnboardNatBannerTwoControl(onboardNatBannerTwoControl: Int) {
        prefs!!.edit().putInt(
            "setOnboardNatBannerTwoControl",
            onboardNatBannerTwoControl
        ).apply()
    }

    fun setOnboardNatBannerThreeControl(onboardNatBannerThreeControl: Int) {
        prefs!!.edit().putInt(
            "setOnboardNatBannerThreeControl",
            onboardNatBannerThreeControl
        ).apply()
    }

    fun setTimeBaseAdTimer(timeBaseAdTimer: Int) {
        prefs!!.edit().putInt("timeBaseAdTimer", timeBaseAdTimer).apply()
    }

    fun setTimeBaseAdTimerValue(timeBaseAdTimerValue: Int) {
        prefs!!.edit().putInt("timeBaseAdTimerValue", timeBaseAdTimerValue).apply()
    }

    fun setOnboardControl(onboardControl: Boolean) {
        prefs!!.edit().putBoolean("setOnboardControl", onboardControl).apply()
    }

    fun setOnboardControlFirstTime(onboardControlFirstTime: Boolean) {
        prefs!!.edit().putBoolean("setOnboardControlFirstTime", onboardControlFirstTime).apply()
    }

    fun setOnboardNativeOne(onboardNativeOne: String?) {
        prefs!!.edit().putString("setOnboardNativeOne", onboardNativeOne).apply()
    }

    fun setOnboardNativeOneCtaInt(onboardNativeOneCtaInt: Int) {
        prefs!!.edit().putInt("setOnboardNativeOneCtaInt", onboardNativeOneCtaInt).apply()
    }

    fun setOnboardNativeOneLoading(onboardNativeOneLoading: Boolean) {
        prefs!!.edit().putBoolean("setOnboardNativeOneLoading", onboardNativeOneLoading).apply()
    }

    val isOnboardNativeOneLoading: Boolean
        get() = prefs!!.getBoolean("setOnboardNativeOneLoading", true)

    fun setOnboardNativeOneFull(onboardNativeOneFull: Boolean) {
        prefs!!.edit().putBoolean("setOnboardNativeOneFull", onboardNativeOneFull).apply()
    }

    val onboardNativeOneFull: Boolean
        get() = prefs!!.getBoolean("setOnboardNativeOneFull", true)

    fun setOnboardNativeTwo(onboardNativeTwo: String?) {
        prefs!!.edit().putString("setOnboardNativeTwo", onboardNativeTwo).apply()
    }

    fun setOnboardNativeTwoCtaInt(onboardNativeTwoCtaInt: Int) {
        prefs!!.edit().putInt("setOnboardNativeTwoCtaInt", onboardNativeTwoCtaInt).apply()
    }

    fun setOnboardNativeTwoFull(onboardNativeTwoFull: Boolean) {
        prefs!!.edit().putBoolean("setOnboardNativeTwoFull", onboardNativeTwoFull).apply()
    }

    fun setOnboardNativeTwoLoading(onboardNativeTwoLoading: Boolean) {
        prefs!!.edit().putBoolean("setOnboardNativeTwoLoading", onboardNativeTwoLoading).apply()
    }

    fun setOnboardNativeThree(onboardNativeThree: String?) {
        prefs!!.edit().putString("setOnboardNativeThree", onboardNativeThree).apply()
    }

    fun setOnboardNativeThreeCtaInt(onboardNativeThreeCtaInt: Int) {
        prefs!!.edit().putInt(
            "setOnboardNativeThreeCtaInt",
            onboardNativeThreeCtaInt
        ).apply()
    }

    fun setOnboardNativeThreeLoading(onboardNativeThreeLoading: Boolean) {
        prefs!!.edit().putBoolean(
            "setOnboardNativeThreeLoading",
            onboardNativeThreeLoading
        ).apply()
    }

    fun setOnboardNativeThreeFull(onboardNativeOneFull: Boolean) {
        prefs!!.edit().putBoolean("setOnboardNativeThreeFull", onboardNativeOneFull).apply()
    }

    fun setLanguageControl(languageControl: Boolean) {
        prefs!!.edit().putBoolean("setLanguageControl", languageControl).apply()
    }

    /**
     * This reads true until a value exists under "setFirstTimeUser".
     */
    val isFirstTimeUser: Boolean
        get() = prefs!!.getBoolean("setFirstTimeUser", true)

    fun setNativeControl(nativeControl: Boolean) {
        prefs!!.edit().putBoolean("setNativeControl", nativeControl).apply()
    }

    fun setLanguageControlFirstTime(languageControlFirstTime: Boolean) {
        prefs!!.edit().putBoolean(
            "setLanguageControlFirstTime",
            languageControlFirstTime
        ).apply()
    }

    fun setNativeControlFirstTime(nativeControlFirstTime: Boolean) {
        // Keys are case-sensitive, so this value is stored, and must be read, under exactly
        // "setNativeControlFirstTIme".
        prefs!!.edit().putBoolean(
            "setNativeControlFirstTIme",
            nativeControlFirstTime
        ).apply()
    }

    fun setForeverPurchase(foreverPurchase: Boolean) {
        // setForeverPurchase and isForeverPurchase share the key "seForeverPurchase", so both must
        // change together. The default of false means not purchased until written.
        prefs!!.edit().putBoolean("seForeverPurchase", foreverPurchase).apply()
    }

    val isForeverPurchase: Boolean
        get() = prefs!!.getBoolean("seForeverPurchase", false)

    fun setLiveEarthCams(jsonData: String?) {
        prefs!!.edit().putString("live_earth_cams", jsonData).apply()
    }

    /**
     * Reads the bundled all.json asset as UTF-8 through an 8 KB buffer, and use closes the reader
     * even if reading throws.
     */
    fun getLiveEarthCams(context: Activity?): String? {
        var json: String
        try {
            // A null context makes !! throw NullPointerException here, and the catch below turns
            // that into an empty string, just like a missing asset.
            val `is`: InputStream = context!!.getAssets().open("all.json")
            json = BufferedReader(
                InputStreamReader(
                    `is`,
                    Charsets.UTF_8
                ), 8 * 1024
            ).use { reader ->
                val text: String = reader.readText()
                text
            }
            // Logs the full asset text at debug level.
            Log.d("openViewData", json)
        } catch (e: Exception) {
            Log.d("openViewData", e.toString())
            // Any failure yields "" instead of propagating.
            json = ""
        }
        // A stored value wins over the asset text. The key matches the one setLiveEarthCams writes.
        return prefs!!.getString("live_earth_cams", json)
    }

    fun setPopUpShowAllTime(showAllTime: Boolean) {
        prefs!!.edit().putBoolean("popUpShowAllTime", showAllTime).apply()
    }

    fun isMonthlyOrYearlyPurchase(): Boolean {
        return prefs!!.getBoolean("setMonthlyOrYearlyPurchase", false)
    }

    fun setMonthlyOrYearlyPurchase(monthlyOrYearlyPurchase: Boolean) {
        prefs!!.edit().putBoolean(
            "setMonthlyOrYearlyPurchase",
            monthlyOrYearlyPurchase
        ).apply()
    }

    fun setPremiumCamBanner(premiumCamBanner: String?) {
        prefs!!.edit().putString("setPremiumCamBanner", premiumCamBanner).apply()
    }

    fun setPremiumCamBannerControl(premiumCamBannerControl: Boolean) {
        prefs!!.edit().putBoolean("setPremiumCamBannerControl", premiumCamBannerControl).apply()
    }

    fun setAppPurchased(purchased: Boolean) {
        // The in-memory CoreUtils.isPremium is updated before the stored value, and isAppPurchased
        // reads only the stored value.
        CoreUtils.isPremium = purchased
        prefs!!.edit().putBoolean("app_purchased", purchased).apply()
    }

    fun isAppPurchased(): Boolean {
        return prefs!!.getBoolean("app_purchased", false)
    }

    fun setLiveEarthPremium(premList: String?) {
        prefs!!.edit().putString("live_earth_premium", premList).apply()
    }

    /**
     * Same pattern as getLiveEarthCams, using premium.json and the key "live_earth_premium". Any
     * failure, including a null context, yields "".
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
        // A stored value wins over the asset text.
        return prefs!!.getString("live_earth_premium", json)
    }

    val premiumType: Int
        get() = prefs!!.getInt("setPremiumType", 3)

    fun setPremiumType(premiumType: Int) {
        prefs!!.edit().putInt("setPremiumType", premiumType).apply()
    }

    fun setDashboardLiveCameraControl(dashboardLiveCameraControl: Int) {
        prefs!!.edit().putInt(
            "setDashboardLiveCameraControl",
            dashboardLiveCameraControl
        ).apply()
    }

    fun setDashboardEarthMapControl(dashboardEarthMapControl: Int) {
        prefs!!.edit().putInt(
            "setDashboardEarthMapControl",
            dashboardEarthMapControl
        ).apply()
    }

    fun setDashboardFamousCamControl(dashboardFamousCamControl: Int) {
        // Setter and getter both use "getDashboardFamousCamControl", so keep the two strings
        // identical.
        prefs!!.edit().putInt(
            "getDashboardFamousCamControl",
            dashboardFamousCamControl
        ).apply()
    }

    fun setDashboardTripPlannerControl(dashboardTripPlannerControl: Int) {
        prefs!!.edit().putInt(
            "setDashboardTripPlannerControl",
            dashboardTripPlannerControl
        ).apply()
    }

    fun setDashboardWeatherControl(dashboardWeatherControl: Int) {
        prefs!!.edit().putInt("setDashboardWeatherControl", dashboardWeatherControl).apply()
    }

    fun setDashboardLiveEarthCamControl(dashboardLiveEarthCamControl: Int) {
        prefs!!.edit().putInt(
            "setDashboardLiveEarthCamControl",
            dashboardLiveEarthCamControl
        ).apply()
    }

    fun setDashboardNativeOne(dashboardNativeOne: String?) {
        prefs!!.edit().putString("setDashboardNativeOne", dashboardNativeOne).apply()
    }

    fun setDashboardNativeOneCta(dashboardNativeOneCta: Boolean) {
        prefs!!.edit().putBoolean("setDashboardNativeOneCta", dashboardNativeOneCta).apply()
    }

    fun setDashboardNativeOneCtaInt(dashboardNativeOneCtaInt: Int) {
        prefs!!.edit().putInt(
            "setDashboardNativeOneCtaInt",
            dashboardNativeOneCtaInt
        ).apply()
    }

    fun setDashboardNativeTwo(dashboardNativeTwo: String?) {
        prefs!!.edit().putString("setDashboardNativeTwo", dashboardNativeTwo).apply()
    }

    fun setDashboardNativeTwoCta(dashboardNativeTwoCta: Boolean) {
        prefs!!.edit().putBoolean("setDashboardNativeTwoCta", dashboardNativeTwoCta).apply()
    }

    fun setDashboardNativeTwoCtaInt(dashboardNativeTwoCtaInt: Int) {
        prefs!!.edit().putInt(
            "setDashboardNativeTwoCtaInt",
            dashboardNativeTwoCtaInt
        ).apply()
    }

    /**
     * The dashboard control getters default to 0 when nothing was stored.
     */
    val dashboardLiveCameraControl: Int
        get() = prefs!!.getInt("setDashboardLiveCameraControl", 0)

    val dashboardLiveEarthCamControl: Int
        get() = prefs!!.getInt("setDashboardLiveEarthCamControl", 0)

    /**
     * This must match the key that setDashboardFamousCamControl writes.
     */
    val dashboardFamousCamControl: Int
        get() = prefs!!.getInt("getDashboardFamousCamControl", 0)

    val dashboardTripPlannerControl: Int
        get() = prefs!!.getInt("setDashboardTripPlannerControl", 0)

    val dashboard360VideosControl: Int
        get() = prefs!!.getInt("setDashboard360VideosControl", 0)

    fun setPremiumCamBannerTopBottom(premiumCamBannerTopBottom: Boolean) {
        prefs!!.edit().putBoolean("setPremiumCamBannerTopBottom",
            premiumCamBannerTopBottom
        ).apply()
    }

    fun setFamousBanner(famousBanner: String?) {
        prefs!!.edit().putString("setFamousBanner", famousBanner).apply()
    }

    fun setFamousBannerControl(famousBannerControl: Boolean) {
        prefs!!.edit().putBoolean("setFamousBannerControl", famousBannerControl).apply()
    }

    fun setFamousBannerTopBottom(famousBannerTopBottom: Boolean) {
        prefs!!.edit().putBoolean("setFamousBannerTopBottom",
            famousBannerTopBottom
        ).apply()
    }

    /**
     * Same pattern with famous.json. The result is keyed "live_earth_famous", which
     * setLiveEarthFamous also uses.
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
        // A stored value wins over the asset text.
        return prefs!!.getString("live_earth_famous", famousJson)
    }

    fun setLiveEarthFamous(jsonData: String?) {
        prefs!!.edit().putString("live_earth_famous", jsonData).apply()
    }

    fun setDashboard360VideosControl(dashboard360VideosControl: Int) {
        prefs!!.edit().putInt(
            "setDashboard360VideosControl",
            dashboard360VideosControl
        ).apply()
    }

    fun setEarthCamBanner(lifetimePlanId: String?) {
        prefs!!.edit().putString("setEarthCamBanner", lifetimePlanId).apply()
    }

    fun setEarthCamBannerControl(earthCamBannerControl: Boolean) {
        prefs!!.edit().putBoolean("setEarthCamBannerControl", earthCamBannerControl).apply()
    }

    fun setEarthCamBannerTopBottom(earthCamBannerTopBottom: Boolean) {
        prefs!!.edit().putBoolean(
            "setEarthCamBannerTopBottom",
            earthCamBannerTopBottom
        ).apply()
    }

    /**
     * Price keys start with "get" in both setter and getter, and an empty string means no price
     * was stored.
     */
    val priceWeekly: String?
        get() = prefs!!.getString("getPriceWeekly", "")

    fun setPriceWeekly(priceWeeklyStr: String?) {
        prefs!!.edit().putString("getPriceWeekly", priceWeeklyStr).apply()
    }

    fun setPriceMonthly(priceMonthly: String?) {
        prefs!!.edit().putString("getPriceMonthly", priceMonthly).apply()
    }

    fun setPriceYearly(priceYearly: String?) {
        prefs!!.edit().putString("getPriceYearly", priceYearly).apply()
    }

    fun setPriceLifetime(priceLifetimeByID: String?) {
        prefs!!.edit().putString("getPriceLifetime", priceLifetimeByID).apply()
    }

    fun setPriceWeeklyDef(priceWeeklyDef: String?) {
        prefs!!.edit().putString("getPriceWeeklyDef", priceWeeklyDef).apply()
    }

    fun setPriceMonthlyDef(priceWeeklyDef: String?) {
        prefs!!.edit().putString("getPriceMonthlyDef", priceWeeklyDef).apply()
    }

    fun setPriceYearlyDef(priceWeeklyDef: String?) {
        prefs!!.edit().putString("getPriceYearlyDef", priceWeeklyDef).apply()
    }

    fun setIntroPriceWeekly(priceWeeklyDef: String?) {
        prefs!!.edit().putString("getIntroPriceWeekly", priceWeeklyDef).apply()
    }

    fun setIntroPriceMonthly(priceWeeklyDef: String?) {
        prefs!!.edit().putString("getIntroPriceMonthly", priceWeeklyDef).apply()
    }

    fun setIntroPriceYearly(priceWeeklyDef: String?) {
        prefs!!.edit().putString("getIntroPriceYearly", priceWeeklyDef).apply()
    }

    fun getPriceLifetimeOffer(): String? {
        return prefs!!.getString("getPriceLifetimeOffer", "")
    }

    fun setPriceLifetimeOffer(priceWeeklyDef: String?) {
        prefs!!.edit().putString("getPriceLifetimeOffer", priceWeeklyDef).apply()
    }

    fun setLiveEarthCam360(cam360List: String?) {
        prefs!!.edit().putString("live_earth_cam360", cam360List).apply()
    }

    /**
     * Same pattern with cam360.json and the key "live_earth_cam360".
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
        // A stored value wins over the asset text.
        return prefs!!.getString("live_earth_cam360", json)
    }

    fun setCam360Banner(lifetimePlanId: String?) {
        prefs!!.edit().putString("setCam360Banner", lifetimePlanId).apply()
    }

    fun setCam360BannerControl(cam360bannerControl: Boolean) {
        prefs!!.edit().putBoolean("setCam360BannerControl", cam360bannerControl).apply()
    }

    fun setCam360BannerTopBottom(cam360bannerTopBottom: Boolean) {
        prefs!!.edit().putBoolean(
            "setCam360BannerTopBottom",
            cam360bannerTopBottom
        ).apply()
    }

    fun setLangNative(getter: String?) {
        prefs!!.edit().putString("setLangNative", getter).apply()
    }

    fun setLangNativeCTAInt(getter: Int) {
        prefs!!.edit().putInt("setLangNativeCTAInt", getter).apply()
    }

    fun setSplashBanner(getter: String?) {
        prefs!!.edit().putString("setSplashBanner", getter).apply()
    }

    fun setCollapsingBanner(collapsingBanner: String?) {
        prefs!!.edit().putString("getCollapsingBanner", collapsingBanner).apply()
    }

    fun setOpenAd(s: String?) {
        prefs!!.edit().putString("getOpenAd", s).apply()
    }

    val appOpenControl: Int
        get() = prefs!!.getInt("isAppOpenControl", 1)

    fun setOpenAdLoading(loading: Boolean) {
        prefs!!.edit().putBoolean("getOpenAdLoading", loading).apply()
    }

    fun setProgressControl(progressControl: Boolean) {
        prefs!!.edit().putBoolean("setProgressControl", progressControl).apply()
    }

    fun setShowNativeBanner(showNativeBanner: Boolean) {
        prefs!!.edit().putBoolean("showNativeBanner", showNativeBanner).apply()
    }

    fun setSplashNative(getter: String?) {
        prefs!!.edit().putString("setSplashNative", getter).apply()
    }

    fun setSplashNativeCTAInt(getter: Int) {
        prefs!!.edit().putInt("setSplashNativeCTAInt", getter).apply()
    }

    fun setSplashNativeCTA(getter: Boolean) {
        prefs!!.edit().putBoolean("setSplashNativeCTA", getter).apply()
    }

    fun setOnboardSkipBtn(getter: Int) {
        prefs!!.edit().putInt("setOnboardSkipBtn", getter).apply()
    }

    fun setDashboardInt(getter: String?) {
        prefs!!.edit().putString("setDashboardInt", getter).apply()
    }

    fun setDashboardBanner(dashboardBanner: String?) {
        prefs!!.edit().putString("setDashboardBanner", dashboardBanner).apply()
    }

    fun setSplashInt(getter: String?) {
        prefs!!.edit().putString("setSplashInt", getter).apply()
    }

    fun setPlayerBackInt(getter: String?) {
        prefs!!.edit().putString("setPlayerBackInt", getter).apply()
    }

    fun setSelectedLanguage(getter: String) {
        prefs!!.edit().putString("setSelectedLanguage", getter).apply()
    }

    fun setSplashPremiumControl(getter: Boolean) {
        prefs!!.edit().putBoolean("setSplashPremiumControl", getter).apply()
    }

    val selectedLanguage: String?
        get() = prefs!!.getString("setSelectedLanguage", "")

    val dashboardInt: String?
        get() = prefs!!.getString("setDashboardInt", "")

    val isDashboardIntLoading: Boolean
        get() = prefs!!.getBoolean("setDashboardIntLoading", true)

    val popUpPriceLifetime: String?
        get() = prefs!!.getString("getPopUpPriceLifetime", "")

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
        // This is public and mutable, so assigning null forces the next getInstance to build a new
        // instance from the context it is given.
        @JvmField
        var instance: AppPreferences? = null
        // This is a lazy singleton without synchronization. The first caller's context decides
        // whether a preferences file is opened, and later contexts are ignored. If the first call
        // passes null, the cached instance keeps a null prefs until instance is reset. Two threads
        // racing the first call can each build an instance, and the last assignment wins.
        @JvmStatic
        fun getInstance(context: Context?): AppPreferences {
            if (instance == null) {
                instance = AppPreferences(context)
            }
            return instance!!
        }
    }

    /**
     * Property initializers and init blocks run in textual order. This block follows prefs = null,
     * so its assignment is the one that sticks. Moving it above the declaration would let the
     * initializer reset prefs to null.
     */
    init {
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            prefs = context.getSharedPreferences(context.getString(R.string.app_name), 0)
        }
    }
}
