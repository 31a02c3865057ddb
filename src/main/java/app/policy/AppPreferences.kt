package app.policy

import aa.b_2
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.activity.e
import androidx.activity.j_2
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

    /** The same preferences, under the name several screens read. */
    val sharedPreferences: SharedPreferences?
        get() = prefs
    fun setOnboardOneBanner(onboardOneBanner: String?) {
        b_2.p(prefs, "setOnboardOneBanner", onboardOneBanner)
    }

    fun getOnboardOneBanner(): String? {
        // Key strings are the storage contract. Several start with "set" or "get" no matter which
        // accessor uses them, and renaming one leaves values already stored under the old key
        // unread.
        return prefs!!.getString("setOnboardOneBanner", "")
    }

    fun setOnboardTwoBanner(onboardTwoBanner: String?) {
        b_2.p(prefs, "setOnboardTwoBanner", onboardTwoBanner)
    }

    fun setOnboardThreeBanner(onboardThreeBanner: String?) {
        b_2.p(prefs, "setOnboardThreeBanner", onboardThreeBanner)
    }

    fun setOnboardNatBannerOneControl(onboardNatBannerOneControl: Int) {
        e.j(
            prefs,
            "setOnboardNatBannerOneControl",
            onboardNatBannerOneControl
        )
    }

    fun setOnboardAppearControl(onboardAppearControl: Boolean) {
        j_2.e(prefs, "setOnboardAppearControl", onboardAppearControl)
    }

    /**
     * This reads true when nothing has been stored under this key.
     */
    val isOnboardAppearControl: Boolean
        get() = prefs!!.getBoolean("setOnboardAppearControl", true)

    fun setOnboardNatBannerTwoControl(onboardNatBannerTwoControl: Int) {
        e.j(
            prefs,
            "setOnboardNatBannerTwoControl",
            onboardNatBannerTwoControl
        )
    }

    fun setOnboardNatBannerThreeControl(onboardNatBannerThreeControl: Int) {
        e.j(
            prefs,
            "setOnboardNatBannerThreeControl",
            onboardNatBannerThreeControl
        )
    }

    fun setTimeBaseAdTimer(timeBaseAdTimer: Int) {
        e.j(prefs, "timeBaseAdTimer", timeBaseAdTimer)
    }

    fun setTimeBaseAdTimerValue(timeBaseAdTimerValue: Int) {
        e.j(prefs, "timeBaseAdTimerValue", timeBaseAdTimerValue)
    }

    fun setOnboardControl(onboardControl: Boolean) {
        j_2.e(prefs, "setOnboardControl", onboardControl)
    }

    fun setOnboardControlFirstTime(onboardControlFirstTime: Boolean) {
        j_2.e(prefs, "setOnboardControlFirstTime", onboardControlFirstTime)
    }

    fun setOnboardNativeOne(onboardNativeOne: String?) {
        b_2.p(prefs, "setOnboardNativeOne", onboardNativeOne)
    }

    fun setOnboardNativeOneCtaInt(onboardNativeOneCtaInt: Int) {
        e.j(prefs, "setOnboardNativeOneCtaInt", onboardNativeOneCtaInt)
    }

    fun setOnboardNativeOneLoading(onboardNativeOneLoading: Boolean) {
        j_2.e(prefs, "setOnboardNativeOneLoading", onboardNativeOneLoading)
    }

    val isOnboardNativeOneLoading: Boolean
        get() = prefs!!.getBoolean("setOnboardNativeOneLoading", true)

    fun setOnboardNativeOneFull(onboardNativeOneFull: Boolean) {
        j_2.e(prefs, "setOnboardNativeOneFull", onboardNativeOneFull)
    }

    val onboardNativeOneFull: Boolean
        get() = prefs!!.getBoolean("setOnboardNativeOneFull", true)

    fun setOnboardNativeTwo(onboardNativeTwo: String?) {
        b_2.p(prefs, "setOnboardNativeTwo", onboardNativeTwo)
    }

    fun setOnboardNativeTwoCtaInt(onboardNativeTwoCtaInt: Int) {
        e.j(prefs, "setOnboardNativeTwoCtaInt", onboardNativeTwoCtaInt)
    }

    fun setOnboardNativeTwoFull(onboardNativeTwoFull: Boolean) {
        j_2.e(prefs, "setOnboardNativeTwoFull", onboardNativeTwoFull)
    }

    fun setOnboardNativeTwoLoading(onboardNativeTwoLoading: Boolean) {
        j_2.e(prefs, "setOnboardNativeTwoLoading", onboardNativeTwoLoading)
    }

    fun setOnboardNativeThree(onboardNativeThree: String?) {
        b_2.p(prefs, "setOnboardNativeThree", onboardNativeThree)
    }

    fun setOnboardNativeThreeCtaInt(onboardNativeThreeCtaInt: Int) {
        e.j(
            prefs,
            "setOnboardNativeThreeCtaInt",
            onboardNativeThreeCtaInt
        )
    }

    fun setOnboardNativeThreeLoading(onboardNativeThreeLoading: Boolean) {
        j_2.e(
            prefs,
            "setOnboardNativeThreeLoading",
            onboardNativeThreeLoading
        )
    }

    fun setOnboardNativeThreeFull(onboardNativeOneFull: Boolean) {
        j_2.e(prefs, "setOnboardNativeThreeFull", onboardNativeOneFull)
    }

    fun setLanguageControl(languageControl: Boolean) {
        j_2.e(prefs, "setLanguageControl", languageControl)
    }

    /**
     * This reads true until a value exists under "setFirstTimeUser".
     */
    val isFirstTimeUser: Boolean
        get() = prefs!!.getBoolean("setFirstTimeUser", true)

    fun setNativeControl(nativeControl: Boolean) {
        j_2.e(prefs, "setNativeControl", nativeControl)
    }

    fun setLanguageControlFirstTime(languageControlFirstTime: Boolean) {
        j_2.e(
            prefs,
            "setLanguageControlFirstTime",
            languageControlFirstTime
        )
    }

    fun setNativeControlFirstTime(nativeControlFirstTime: Boolean) {
        // Keys are case-sensitive, so this value is stored, and must be read, under exactly
        // "setNativeControlFirstTIme".
        j_2.e(
            prefs,
            "setNativeControlFirstTIme",
            nativeControlFirstTime
        )
    }

    fun setForeverPurchase(foreverPurchase: Boolean) {
        // setForeverPurchase and isForeverPurchase share the key "seForeverPurchase", so both must
        // change together. The default of false means not purchased until written.
        j_2.e(prefs, "seForeverPurchase", foreverPurchase)
    }

    val isForeverPurchase: Boolean
        get() = prefs!!.getBoolean("seForeverPurchase", false)

    fun setLiveEarthCams(jsonData: String?) {
        b_2.p(prefs, "live_earth_cams", jsonData)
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
        // The catch parameter e is out of scope here, so e refers to the imported
        // androidx.activity.e. The key matches the one setLiveEarthCams writes.
        return e.d(prefs, "live_earth_cams", json)
    }

    fun setPopUpShowAllTime(showAllTime: Boolean) {
        j_2.e(prefs, "popUpShowAllTime", showAllTime)
    }

    fun isMonthlyOrYearlyPurchase(): Boolean {
        return prefs!!.getBoolean("setMonthlyOrYearlyPurchase", false)
    }

    fun setMonthlyOrYearlyPurchase(monthlyOrYearlyPurchase: Boolean) {
        j_2.e(
            prefs,
            "setMonthlyOrYearlyPurchase",
            monthlyOrYearlyPurchase
        )
    }

    fun setPremiumCamBanner(premiumCamBanner: String?) {
        b_2.p(prefs, "setPremiumCamBanner", premiumCamBanner)
    }

    fun setPremiumCamBannerControl(premiumCamBannerControl: Boolean) {
        j_2.e(prefs, "setPremiumCamBannerControl", premiumCamBannerControl)
    }

    fun setAppPurchased(purchased: Boolean) {
        // The in-memory CoreUtils.isPremium is updated before the stored value, and isAppPurchased
        // reads only the stored value.
        CoreUtils.isPremium = purchased
        j_2.e(prefs, "app_purchased", purchased)
    }

    fun isAppPurchased(): Boolean {
        return prefs!!.getBoolean("app_purchased", false)
    }

    fun setLiveEarthPremium(premList: String?) {
        b_2.p(prefs, "live_earth_premium", premList)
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
        // Here e is androidx.activity.e, not the catch parameter.
        return e.d(prefs, "live_earth_premium", json)
    }

    val premiumType: Int
        get() = prefs!!.getInt("setPremiumType", 3)

    fun setPremiumType(premiumType: Int) {
        e.j(prefs, "setPremiumType", premiumType)
    }

    fun setDashboardLiveCameraControl(dashboardLiveCameraControl: Int) {
        e.j(
            prefs,
            "setDashboardLiveCameraControl",
            dashboardLiveCameraControl
        )
    }

    fun setDashboardEarthMapControl(dashboardEarthMapControl: Int) {
        e.j(
            prefs,
            "setDashboardEarthMapControl",
            dashboardEarthMapControl
        )
    }

    fun setDashboardFamousCamControl(dashboardFamousCamControl: Int) {
        // Setter and getter both use "getDashboardFamousCamControl", so keep the two strings
        // identical.
        e.j(
            prefs,
            "getDashboardFamousCamControl",
            dashboardFamousCamControl
        )
    }

    fun setDashboardTripPlannerControl(dashboardTripPlannerControl: Int) {
        e.j(
            prefs,
            "setDashboardTripPlannerControl",
            dashboardTripPlannerControl
        )
    }

    fun setDashboardWeatherControl(dashboardWeatherControl: Int) {
        e.j(prefs, "setDashboardWeatherControl", dashboardWeatherControl)
    }

    fun setDashboardLiveEarthCamControl(dashboardLiveEarthCamControl: Int) {
        e.j(
            prefs,
            "setDashboardLiveEarthCamControl",
            dashboardLiveEarthCamControl
        )
    }

    fun setDashboardNativeOne(dashboardNativeOne: String?) {
        b_2.p(prefs, "setDashboardNativeOne", dashboardNativeOne)
    }

    fun setDashboardNativeOneCta(dashboardNativeOneCta: Boolean) {
        j_2.e(prefs, "setDashboardNativeOneCta", dashboardNativeOneCta)
    }

    fun setDashboardNativeOneCtaInt(dashboardNativeOneCtaInt: Int) {
        e.j(
            prefs,
            "setDashboardNativeOneCtaInt",
            dashboardNativeOneCtaInt
        )
    }

    fun setDashboardNativeTwo(dashboardNativeTwo: String?) {
        b_2.p(prefs, "setDashboardNativeTwo", dashboardNativeTwo)
    }

    fun setDashboardNativeTwoCta(dashboardNativeTwoCta: Boolean) {
        j_2.e(prefs, "setDashboardNativeTwoCta", dashboardNativeTwoCta)
    }

    fun setDashboardNativeTwoCtaInt(dashboardNativeTwoCtaInt: Int) {
        e.j(
            prefs,
            "setDashboardNativeTwoCtaInt",
            dashboardNativeTwoCtaInt
        )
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
        j_2.e(
            prefs, "setPremiumCamBannerTopBottom",
            premiumCamBannerTopBottom
        )
    }

    fun setFamousBanner(famousBanner: String?) {
        b_2.p(prefs, "setFamousBanner", famousBanner)
    }

    fun setFamousBannerControl(famousBannerControl: Boolean) {
        j_2.e(prefs, "setFamousBannerControl", famousBannerControl)
    }

    fun setFamousBannerTopBottom(famousBannerTopBottom: Boolean) {
        j_2.e(
            prefs, "setFamousBannerTopBottom",
            famousBannerTopBottom
        )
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
        // Here e is androidx.activity.e, not the catch parameter.
        return e.d(prefs, "live_earth_famous", famousJson)
    }

    fun setLiveEarthFamous(jsonData: String?) {
        b_2.p(prefs, "live_earth_famous", jsonData)
    }

    fun setDashboard360VideosControl(dashboard360VideosControl: Int) {
        e.j(
            prefs,
            "setDashboard360VideosControl",
            dashboard360VideosControl
        )
    }

    fun setEarthCamBanner(lifetimePlanId: String?) {
        b_2.p(prefs, "setEarthCamBanner", lifetimePlanId)
    }

    fun setEarthCamBannerControl(earthCamBannerControl: Boolean) {
        j_2.e(prefs, "setEarthCamBannerControl", earthCamBannerControl)
    }

    fun setEarthCamBannerTopBottom(earthCamBannerTopBottom: Boolean) {
        j_2.e(
            prefs,
            "setEarthCamBannerTopBottom",
            earthCamBannerTopBottom
        )
    }

    /**
     * Price keys start with "get" in both setter and getter, and an empty string means no price
     * was stored.
     */
    val priceWeekly: String?
        get() = prefs!!.getString("getPriceWeekly", "")

    fun setPriceWeekly(priceWeeklyStr: String?) {
        b_2.p(prefs, "getPriceWeekly", priceWeeklyStr)
    }

    fun setPriceMonthly(priceMonthly: String?) {
        b_2.p(prefs, "getPriceMonthly", priceMonthly)
    }

    fun setPriceYearly(priceYearly: String?) {
        b_2.p(prefs, "getPriceYearly", priceYearly)
    }

    fun setPriceLifetime(priceLifetimeByID: String?) {
        b_2.p(prefs, "getPriceLifetime", priceLifetimeByID)
    }

    fun setPriceWeeklyDef(priceWeeklyDef: String?) {
        b_2.p(prefs, "getPriceWeeklyDef", priceWeeklyDef)
    }

    fun setPriceMonthlyDef(priceWeeklyDef: String?) {
        b_2.p(prefs, "getPriceMonthlyDef", priceWeeklyDef)
    }

    fun setPriceYearlyDef(priceWeeklyDef: String?) {
        b_2.p(prefs, "getPriceYearlyDef", priceWeeklyDef)
    }

    fun setIntroPriceWeekly(priceWeeklyDef: String?) {
        b_2.p(prefs, "getIntroPriceWeekly", priceWeeklyDef)
    }

    fun setIntroPriceMonthly(priceWeeklyDef: String?) {
        b_2.p(prefs, "getIntroPriceMonthly", priceWeeklyDef)
    }

    fun setIntroPriceYearly(priceWeeklyDef: String?) {
        b_2.p(prefs, "getIntroPriceYearly", priceWeeklyDef)
    }

    fun getPriceLifetimeOffer(): String? {
        return prefs!!.getString("getPriceLifetimeOffer", "")
    }

    fun setPriceLifetimeOffer(priceWeeklyDef: String?) {
        b_2.p(prefs, "getPriceLifetimeOffer", priceWeeklyDef)
    }

    fun setLiveEarthCam360(cam360List: String?) {
        b_2.p(prefs, "live_earth_cam360", cam360List)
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
        // Here e is androidx.activity.e, not the catch parameter.
        return e.d(prefs, "live_earth_cam360", json)
    }

    fun setCam360Banner(lifetimePlanId: String?) {
        b_2.p(prefs, "setCam360Banner", lifetimePlanId)
    }

    fun setCam360BannerControl(cam360bannerControl: Boolean) {
        j_2.e(prefs, "setCam360BannerControl", cam360bannerControl)
    }

    fun setCam360BannerTopBottom(cam360bannerTopBottom: Boolean) {
        j_2.e(
            prefs,
            "setCam360BannerTopBottom",
            cam360bannerTopBottom
        )
    }

    fun setLangNative(getter: String?) {
        b_2.p(prefs, "setLangNative", getter)
    }

    fun setLangNativeCTAInt(getter: Int) {
        e.j(prefs, "setLangNativeCTAInt", getter)
    }

    fun setSplashBanner(getter: String?) {
        b_2.p(prefs, "setSplashBanner", getter)
    }

    fun setCollapsingBanner(collapsingBanner: String?) {
        b_2.p(prefs, "getCollapsingBanner", collapsingBanner)
    }

    fun setOpenAd(s: String?) {
        b_2.p(prefs, "getOpenAd", s)
    }

    val appOpenControl: Int
        get() = prefs!!.getInt("isAppOpenControl", 1)

    fun setOpenAdLoading(loading: Boolean) {
        j_2.e(prefs, "getOpenAdLoading", loading)
    }

    fun setProgressControl(progressControl: Boolean) {
        j_2.e(prefs, "setProgressControl", progressControl)
    }

    fun setShowNativeBanner(showNativeBanner: Boolean) {
        j_2.e(prefs, "showNativeBanner", showNativeBanner)
    }

    fun setSplashNative(getter: String?) {
        b_2.p(prefs, "setSplashNative", getter)
    }

    fun setSplashNativeCTAInt(getter: Int) {
        e.j(prefs, "setSplashNativeCTAInt", getter)
    }

    fun setSplashNativeCTA(getter: Boolean) {
        j_2.e(prefs, "setSplashNativeCTA", getter)
    }

    fun setOnboardSkipBtn(getter: Int) {
        e.j(prefs, "setOnboardSkipBtn", getter)
    }

    fun setDashboardInt(getter: String?) {
        b_2.p(prefs, "setDashboardInt", getter)
    }

    fun setDashboardBanner(dashboardBanner: String?) {
        b_2.p(prefs, "setDashboardBanner", dashboardBanner)
    }

    fun setSplashInt(getter: String?) {
        b_2.p(prefs, "setSplashInt", getter)
    }

    fun setPlayerBackInt(getter: String?) {
        b_2.p(prefs, "setPlayerBackInt", getter)
    }

    fun setSelectedLanguage(getter: String) {
        b_2.p(prefs, "setSelectedLanguage", getter)
    }

    fun setSplashPremiumControl(getter: Boolean) {
        j_2.e(prefs, "setSplashPremiumControl", getter)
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
