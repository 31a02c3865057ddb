/*
 * Shows a daily weather forecast screen inside a navigation graph, with a search toolbar and an
 * optional interstitial ad when the user leaves. onCreateView inflates the layout and builds the
 * binding by hand. onViewCreated then wires the toolbar listeners, the system back callback and a
 * loading observer, and starts one forecast request whose callback fills the date and temperature
 * views. The toolbar's back icon sets pendingAction, and showAd or the ad callbacks finally pass
 * it to navigateBack, which pops the back stack. binding exists only from onCreateView to
 * onDestroyView, and activity must be set by onAttach before any view work runs.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings

import databinding.ActivityWeatherMapBinding

import app.listeners.LiveDataObserverSelectionTripWeather
import app.listeners.PlaceItemClickListener
import app.listeners.PlacesSearchTextWatcher
import app.listeners.WeatherBackCallback
import app.listeners.WeatherMapResultHandler

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiResponse
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ForecastResponse
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.WeatherService
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel

import loading.LoadingBinding
import ui.binding.SearchToolbarBinding

import ads2.InterstitialAdManager

import viewmodels.LoadingViewModel

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fragment that also receives InterstitialAdManager callbacks; onAdAction and onAdFinished toggle
 * the LoadingViewModel loading flag around an ad.
 */
class WeatherMapActivity : Fragment(), InterstitialAdManager.AdActionListener {
    var suggestions: ArrayList<Any>? = null
    var selectedPlace: PlacesModel? = null
    var geonames: List<ApiResponse.Geoname>? = null
    /**
     * Created in onViewCreated. Its loading value is set true when an ad action starts and false
     * after an ad finishes or fails to show.
     */
    var viewModel: LoadingViewModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so a
     * forecast response that arrives after the view is gone writes nothing.
     */
    var binding: ActivityWeatherMapBinding? = null
    /**
     * Set in onAttach from the attaching context. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    lateinit var placeQuery: String
    var maxRows = "6"
    /**
     * Holds "onBackPressed" while a toolbar back press waits to complete and is empty otherwise.
     * navigateBack acts only on that exact value and clears it on every call.
     */
    var pendingAction = ""
    /**
     * 24*60*60*1000 = 86,400,000 ms, which fits in an Int; it is converted to Long before being
     * added to a timestamp.
     */
    private val MILLIS_PER_DAY = 24 * 60 * 60 * 1000
    /**
     * Gives the day of the month and a short month name, e.g. "30 Jan" followed by "31 Jan".
     */
    private val datePattern = "d MMM"
    val searchResults = ArrayList<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelProvider(this) scopes the model to the fragment, so it outlives a recreated
        // view for as long as the fragment lives.
        viewModel = ViewModelProvider(this).get(LoadingViewModel::class.java)
        (binding?.toolbarMainMore?.editText as AutoCompleteTextView?)?.onItemClickListener = PlaceItemClickListener(this)
        val leftIcon = binding?.toolbarMainMore?.leftIcon as ImageView?
        leftIcon?.setImageResource(R.drawable.ic_arrow_back)
        binding?.toolbarMainMore?.titleText?.text = activity.getString(R.string.weather_map)
        // Only hides the soft keyboard, and only when an input method is active and the activity
        // has a focused view; it starts no search itself.
        binding?.toolbarMainMore?.searchIcon?.setOnClickListener {
            val context = activity
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isActive && context.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus()!!.windowToken, 0)
            }
        }
        binding?.toolbarMainMore?.leftIcon?.setOnClickListener {
            // The analytics call sits inside try, so a logging failure cannot stop the back
            // handling below.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            try {
                firebaseAnalytics.logEvent("onBackWeather_tp", bundle)
                Log.d("tp_event_1", "onBackWeather_tp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Must be set before showAd, because navigateBack ignores every call unless this value
            // is present.
            pendingAction = "onBackPressed"
            val searchToolbarBinding = binding?.toolbarMainMore
            val autoCompleteTextView = searchToolbarBinding?.editText as AutoCompleteTextView?
            val text = autoCompleteTextView?.text
            // Back works in two steps. With text in the search field the first press only clears
            // it. With an empty field, the stored "setDashboardWeatherControl" mode (default 0)
            // makes showAd decide whether an ad plays before leaving.
            if (text != null && text.isNotEmpty()) {
                text.clear()
            } else {
                val prefHelper = MyApp.prefHelper
                // prefs!! throws NullPointerException if MyApp.prefHelper has no preference store.
                val preferences = prefHelper.prefs!!
                val control = preferences.getInt("setDashboardWeatherControl", 0)
                showAd(control)
            }
        }
        binding?.toolbarMainMore?.rightIcon?.setOnClickListener {
            startActivity(Intent(activity, PremiumViewActivity::class.java))
        }
        (binding?.toolbarMainMore?.editText as AutoCompleteTextView?)?.addTextChangedListener(PlacesSearchTextWatcher(this))
        try {
            // The forecast loads once per view creation, for fixed coordinates. fetchWeather
            // already catches its own exceptions, so this try is a second guard.
            fetchWeather("40.730610", "-73.935242")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Tied to viewLifecycleOwner, so the back callback is removed with the view and is not
        // added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, WeatherBackCallback(this))
        if (viewModel != null) {
            // Observes only while the view lives, through an observer built with the value 2 and a
            // WeatherMapResultHandler bound to this fragment.
            viewModel!!.loading.observe(
                viewLifecycleOwner,
                LiveDataObserverSelectionTripWeather(2, WeatherMapResultHandler(this))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed views. Later callbacks then see null and skip their UI writes.
        binding = null
    }

    /**
     * Called by InterstitialAdManager when the ad ends, whatever the value. Navigation runs first,
     * then the loading flag is cleared.
     */
    override fun onAdFinished(value: String) {
        navigateBack()
        if (viewModel != null) {
            viewModel!!.setLoading(false)
        }
    }

    /**
     * Sets loading while the ad manager acts, so the observer registered in onViewCreated can
     * react.
     */
    override fun onAdAction(screenName: String) {
        if (viewModel != null) {
            viewModel!!.setLoading(true)
        }
    }

    /**
     * mode comes from the "setDashboardWeatherControl" preference. For a user who has not
     * purchased, mode 2 hands navigation to onAdFinished or to the catch below. Modes 0 and 1, and
     * any other value such as 7, navigate at once.
     */
    fun showAd(mode: Int) {
        // Ad-free users always skip straight to navigation. Only mode 2 ever loads an ad.
        if (MyApp.prefHelper.isAppPurchased()) {
            navigateBack()
        } else {
            var adUnitId: String
            when (mode) {
                0 -> navigateBack()
                1 -> {
                    navigateBack()
                }
                2 -> {
                    try {
                        // The ad unit id is the stored dashboardInt value as a string.
                        // isDashboardIntLoading tells the manager whether to show its loading
                        // view.
                        adUnitId = MyApp.prefHelper.dashboardInt.toString()
                        val showLoading: Boolean = MyApp.prefHelper.isDashboardIntLoading
                        // adLoading1!! throws if the binding is already null, and that exception
                        // lands in the catch below.
                        InterstitialAdManager.showAd(
                            activity,
                            binding?.adLoading1!!,
                            this,
                            "",
                            adUnitId,
                            "other",
                            showLoading
                        )
                    } catch (e: Exception) {
                        // On any failure the screen still navigates and clears the loading state,
                        // so no one waits for an ad that never comes.
                        navigateBack()
                        if (viewModel != null) {
                            viewModel!!.setLoading(false)
                        }
                        e.printStackTrace()
                    }
                }
                else -> {
                    navigateBack()
                }
            }
        }
    }

    /**
     * Builds a new Retrofit client on each call and enqueues one asynchronous daily-forecast
     * request. lat and lon are passed through as strings unchanged. Results arrive in onResponse,
     * which fills up to seven day slots.
     */
    fun fetchWeather(lat: String, lon: String) {
        try {
            val builder = Retrofit.Builder()
            // The system property "openweathermap.url" points the forecast at another server (the tests' stand-in)
            builder.baseUrl(System.getProperty("openweathermap.url", "http://api.openweathermap.org/"))
            val gson = Gson()
            val converterFactory = GsonConverterFactory.create(gson)
            builder.addConverterFactory(converterFactory)
            val api: WeatherService = builder.build().create(WeatherService::class.java)
            // ?. skips enqueue when the service returns no Call object.
            api.getDailyForecast(lat, lon, "current,minutely,hourly,alerts", "YOUR_OPENWEATHERMAP_API_KEY")
                ?.enqueue(object : Callback<ForecastResponse> {
                    override fun onResponse(
                        call: Call<ForecastResponse>,
                        response: Response<ForecastResponse>
                    ) {
                        // Only status 200 fills the views. Any other status, and onFailure for
                        // transport errors, leave the views as the layout defines them.
                        if (response.raw().code == 200) {
                            // body() and daily are forced non-null, so a 200 without a body or a
                            // daily list throws NullPointerException. The outer try does not cover
                            // this callback, because it only spans building and enqueuing the
                            // request.
                            val result = response.body()
                            val responseData = "lat: " + result!!.lat + "\n" +
                                    "lon: " + result.lon + "\n" +
                                    "Temperature(Min): " + result.timezone + "\n" +
                                    "timezone_offset " + result.timezoneOffset + "\n" +
                                    "daily: "
                            // Labels are counted from the device clock, not from the response.
                            // Entry 1 gets today's date, entry 2 gets tomorrow's, and each later
                            // entry is one MILLIS_PER_DAY further on.
                            val date = Date()
                            val formatter: DateFormat = SimpleDateFormat(datePattern)
                            var timeInMilliseconds = date.time
                            // i starts at DEFAULT_STATE (0) and is incremented before it is used,
                            // so the first daily entry is case 1.
                            var i: Int = DEFAULT_STATE
                            for (daily in result.daily!!) {
                                i++
                                Log.d("onResponse", "onResponse: " + (daily.temp!!.day!! - 273.15))
                                val dateString = formatter.format(Date(timeInMilliseconds))
                                timeInMilliseconds += MILLIS_PER_DAY.toLong() // add a day to the date
                                Log.d("onResponse", "onResponse: $dateString")
                                Log.d("onResponse", "onResponse: $i")
                                // Cases 1 to 7 map entries to view slots. Any entry past the
                                // seventh still advances the date and logs, but writes nothing.
                                // Entry 1 fills both the header (wDate, wTemp) and the today slot.
                                // Entry 2 fills only tomorrow's temperature and sets no date.
                                when (i) {
                                    1 -> {
                                        binding?.wDate?.setText(dateString)
                                        // toInt truncates toward zero, so 20.5 shows "20°C" and
                                        // 272.0 K (-1.15) shows "-1°C".
                                        binding?.wTemp?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                        binding?.txtWeatherToday?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                    }
                                    2 -> {
                                        binding?.txtWeatherTomorrow?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                    }
                                    3 -> {
                                        binding?.txtDate1?.setText(dateString)
                                        binding?.txtWeather1?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                    }
                                    4 -> {
                                        binding?.txtDate2?.setText(dateString)
                                        binding?.txtWeather2?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                    }
                                    5 -> {
                                        binding?.txtDate3?.setText(dateString)
                                        binding?.txtWeather3?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                    }
                                    6 -> {
                                        binding?.txtDate4?.setText(dateString)
                                        binding?.txtWeather4?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                    }
                                    7 -> {
                                        binding?.txtDate5?.setText(dateString)
                                        binding?.txtWeather5?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                    }
                                }
                            }
                            // responseData only goes to the log and is never shown on screen.
                            Log.d("onResponse", "onResponse: $responseData")
                        }
                    }

                    override fun onFailure(call: Call<ForecastResponse>, t: Throwable) {
                        Log.d("onResponse", "onFailure: " + t.message)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pops only when pendingAction is "onBackPressed", the fragment is added and resumed, and the
     * current destination is weatherMapActivity. A repeated call therefore does nothing.
     * pendingAction is cleared in every case, so a call made while the fragment is paused drops
     * the pending back press instead of deferring it.
     */
    fun navigateBack() {
        if (pendingAction == "onBackPressed" && isAdded() && isResumed()) {
            try {
                // Lookup failures from either navigation helper are caught and printed, and the
                // screen stays where it is.
                val destination: NavDestination? = NavHostFragment.findNavController(this).currentDestination
                if (destination != null && destination.id == R.id.weatherMapActivity) {
                    val rootView = view
                    if (rootView != null) {
                        Navigation.findNavController(rootView).popBackStack()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        pendingAction = ""
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached with a context that is not an
        // Activity.
        activity = context as Activity
    }

    /**
     * Inflates with a null parent, so the container's layout params are not applied. Each required
     * child is looked up by id, and missingView fails at the first one absent. The finished
     * binding is stored before returning, which onViewCreated depends on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.activity_weather_map, null, false)

        // Fails with the resource name of the first required view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLoading1 = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adLoading1)
            ?: missingView(R.id.adLoading1)
        val applovinNativeContainer1 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.applovinNativeContainer1)
            ?: missingView(R.id.applovinNativeContainer1)
        val applovinNativeContainer1holder = ViewBindings.findChildViewById<FrameLayout>(view, R.id.applovinNativeContainer1holder)
            ?: missingView(R.id.applovinNativeContainer1holder)
        val bannerAppLovInContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerAppLovInContainer)
            ?: missingView(R.id.bannerAppLovInContainer)
        val bannerLoadingView = ViewBindings.findChildViewById<View>(view, R.id.bannerLoadingViewb)
            ?: missingView(R.id.bannerLoadingViewb)
        // The included loading layout is bound through its own binding class over the include's
        // root view.
        val bannerLoadingViewb = LoadingBinding.bind(bannerLoadingView)
        val frameHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.frameHolder)
            ?: missingView(R.id.frameHolder)
        val icLive = ViewBindings.findChildViewById<ImageView>(view, R.id.icLive)
            ?: missingView(R.id.icLive)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarMainMore)
            ?: missingView(R.id.toolbarMainMore)
        // The included toolbar is bound the same way, and its editText, icons and titleText are
        // what onViewCreated wires up.
        val toolbarMainMore = SearchToolbarBinding.bind(toolbarView)
        val txtDate1 = ViewBindings.findChildViewById<TextView>(view, R.id.txtDate1)
            ?: missingView(R.id.txtDate1)
        val txtDate2 = ViewBindings.findChildViewById<TextView>(view, R.id.txtDate2)
            ?: missingView(R.id.txtDate2)
        val txtDate3 = ViewBindings.findChildViewById<TextView>(view, R.id.txtDate3)
            ?: missingView(R.id.txtDate3)
        val txtDate4 = ViewBindings.findChildViewById<TextView>(view, R.id.txtDate4)
            ?: missingView(R.id.txtDate4)
        val txtDate5 = ViewBindings.findChildViewById<TextView>(view, R.id.txtDate5)
            ?: missingView(R.id.txtDate5)
        val txtDateToday = ViewBindings.findChildViewById<TextView>(view, R.id.txtDateToday)
            ?: missingView(R.id.txtDateToday)
        val txtDateTomorrow = ViewBindings.findChildViewById<TextView>(view, R.id.txtDateTomorrow)
            ?: missingView(R.id.txtDateTomorrow)
        val txtWeather1 = ViewBindings.findChildViewById<TextView>(view, R.id.txtWeather1)
            ?: missingView(R.id.txtWeather1)
        val txtWeather2 = ViewBindings.findChildViewById<TextView>(view, R.id.txtWeather2)
            ?: missingView(R.id.txtWeather2)
        val txtWeather3 = ViewBindings.findChildViewById<TextView>(view, R.id.txtWeather3)
            ?: missingView(R.id.txtWeather3)
        val txtWeather4 = ViewBindings.findChildViewById<TextView>(view, R.id.txtWeather4)
            ?: missingView(R.id.txtWeather4)
        val txtWeather5 = ViewBindings.findChildViewById<TextView>(view, R.id.txtWeather5)
            ?: missingView(R.id.txtWeather5)
        val txtWeatherToday = ViewBindings.findChildViewById<TextView>(view, R.id.txtWeatherToday)
            ?: missingView(R.id.txtWeatherToday)
        val txtWeatherTomorrow = ViewBindings.findChildViewById<TextView>(view, R.id.txtWeatherTomorrow)
            ?: missingView(R.id.txtWeatherTomorrow)
        val wDate = ViewBindings.findChildViewById<TextView>(view, R.id.wDate)
            ?: missingView(R.id.wDate)
        val wDay = ViewBindings.findChildViewById<TextView>(view, R.id.wDay)
            ?: missingView(R.id.wDay)
        val wTemp = ViewBindings.findChildViewById<TextView>(view, R.id.wTemp)
            ?: missingView(R.id.wTemp)
        val wTitle = ViewBindings.findChildViewById<TextView>(view, R.id.wTitle)
            ?: missingView(R.id.wTitle)
        val wht = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.wht)
            ?: missingView(R.id.wht)
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        val root = view as RelativeLayout
        binding = ActivityWeatherMapBinding(
            root, adLoading1, applovinNativeContainer1, applovinNativeContainer1holder,
            bannerAppLovInContainer, bannerLoadingViewb, frameHolder, icLive, toolbarMainMore, txtDate1,
            txtDate2, txtDate3, txtDate4, txtDate5, txtDateToday,
            txtDateTomorrow, txtWeather1, txtWeather2, txtWeather3, txtWeather4,
            txtWeather5, txtWeatherToday, txtWeatherTomorrow, wDate, wDay,
            wTemp, wTitle, wht
        )
        return root
    }

    companion object {
        /**
         * Start value for the daily-forecast counter in fetchWeather.
         */
        const val DEFAULT_STATE = 0
    }
}
