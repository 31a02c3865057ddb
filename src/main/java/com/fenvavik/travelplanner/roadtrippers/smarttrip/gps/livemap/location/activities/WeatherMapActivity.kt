package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import databinding.ActivityWeatherMapBinding

import app.listeners.LiveDataObserverSelectionTripWeather
import app.listeners.PlaceItemClickListener
import app.listeners.PlacesSearchTextWatcher
import app.listeners.WeatherBackCallback
import app.listeners.WeatherMapResultHandler

import com.applovin.impl.a.a.c_2
import com.applovin.impl.mediation.debugger.ui.listeners.m_2
import com.applovin.impl.mediation.debugger.ui.listeners.n_2
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiResponse
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.Example
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.WeatherService
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel

import banner.BannerLoadingBinding
import ui.binding.SearchToolbarBinding

import ads.AdBannerLoader
import ads2.InterstitialAdManager

import viewmodels.BookingViewModel

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import zb.a0_2
import zb.b0_2
import zb.b_2
import zb.d_2

class WeatherMapActivity : Fragment(), InterstitialAdManager.AdActionListener {
    var items: ArrayList<Any>? = null
    var placesModel: PlacesModel? = null
    var geonames: List<ApiResponse.Geoname>? = null
    var viewModel: BookingViewModel? = null
    var binding: ActivityWeatherMapBinding? = null
    private lateinit var activity: Activity
    lateinit var lastQuery: String
    var minQueryLength = "6"
    var pendingAction = ""
    private val MILLIS_PER_DAY = 24 * 60 * 60 * 1000
    private val datePattern = "d MMM"
    val resultList = ArrayList<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(BookingViewModel::class.java)
        (binding?.toolbarMainMore?.editText as AutoCompleteTextView?)?.onItemClickListener = PlaceItemClickListener(this)
        val image = binding?.toolbarMainMore?.leftIcon as ImageView?
        image?.setImageResource(R.drawable.ic_arrow_back)
        binding?.toolbarMainMore?.titleText?.text = activity.getString(R.string.weather_map)
        (binding?.toolbarMainMore?.searchIcon as ImageView?)?.setOnClickListener(c_2(this, 11))
        (binding?.toolbarMainMore?.leftIcon as ImageView?)?.setOnClickListener(m_2(this, 11))
        (binding?.toolbarMainMore?.rightIcon as ImageView?)?.setOnClickListener(n_2(this, 9))
        (binding?.toolbarMainMore?.editText as AutoCompleteTextView?)?.addTextChangedListener(PlacesSearchTextWatcher(this))
        try {
            // The forecast is requested anew each time the view is created, for a fixed latitude
            // and longitude passed as strings.
            fetchWeather("40.730610", "-73.935242")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed
        // and not when the fragment is.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, WeatherBackCallback(this))
        if (viewModel != null) {
            // Observed with viewLifecycleOwner, so each new view gets exactly one active observer.
            viewModel!!.liveDataDeepLink?.observe(
                viewLifecycleOwner,
                LiveDataObserverSelectionTripWeather(2, WeatherMapResultHandler(this))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops views from being held past their lifetime. Late network
        // results and ad callbacks then reach only null and change nothing.
        binding = null
    }

    override fun onAdFinished(value: String) {
        // Navigation runs before the view model is told the ad is done.
        navigateBack()
        if (viewModel != null) {
            viewModel!!.adFinished(false)
        }
    }

    override fun onAdAction(screenName: String?) {
        if (viewModel != null) {
            // A user action on the ad reports true and does not navigate.
            viewModel!!.adFinished(true)
        }
    }

    fun showAd(step: Int) {
        // Ad-free users always skip straight to navigation. Only step 2 ever loads an ad.
        if (AdConfig.current.isAdFree()) {
            navigateBack()
        } else {
            var source: String
            when (step) {
                0 -> navigateBack()
                1 -> {
                    navigateBack()
                }
                2 -> {
                    try {
                        source = AdConfig.current.getInterstitialId().toString()
                        val showLoading: Boolean = AdConfig.current.isLoadingEnabled()
                        // If the binding is gone, adLoading1!! throws. The catch below then takes
                        // the same path as a failed load.
                        AdBannerLoader.load(
                            activity,
                            binding?.adLoading1!!,
                            this,
                            "",
                            source,
                            "other",
                            showLoading
                        )
                    } catch (e: Exception) {
                        // On any failure the screen still navigates and reports adFinished(false),
                        // so no one waits for an ad that never comes.
                        navigateBack()
                        if (viewModel != null) {
                            viewModel!!.adFinished(false)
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

    fun fetchWeather(lat: String, lon: String) {
        try {
            val builder = b0_2.b_2()
            builder.a("http://api.openweathermap.org/")
            val gson = s9.h_2()
            val converterFactory = ac.a_2(gson)
            builder.c.add(converterFactory)
            val api: WeatherService = builder.b().b(WeatherService::class.java)
            api.getCurrentWeatherData(lat, lon, "current,minutely,hourly,alerts", "YOUR_OPENWEATHERMAP_API_KEY")
                .g(object : d_2<Example> {
                    override fun a(
                        call: b_2<Example>,
                        response: a0_2<Example>
                    ) {
                        // Views are filled only when this value is 200. Any other response, and
                        // any failure, leaves the previous text in place.
                        if (response.a.c == 200) {
                            val result = response.b
                            val responseData = "lat: " + result!!.lat + "\n" +
                                    "lon: " + result.lon + "\n" +
                                    "Temperature(Min): " + result.timezone + "\n" +
                                    "timezone_offset " + result.timezoneOffset + "\n" +
                                    "daily: "
                            val date = Date()
                            val formatter: DateFormat = SimpleDateFormat(datePattern)
                            var timeInMilliseconds = date.time
                            // The counter is raised before the when, so the first daily entry is
                            // slot 1. Entries past 7 are ignored, and a shorter list leaves the
                            // later slots as they were.
                            var i: Int = DEFAULT_STATE
                            for (daily in result.daily!!) {
                                i++
                                Log.d("onResponse", "onResponse: " + (daily.temp!!.day!! - 273.15))
                                // The date is formatted before being advanced, so slot 1 shows
                                // today, slot 2 tomorrow, and slot 7 the date six days ahead, each
                                // as "d MMM", e.g. "5 Mar".
                                val dateString = formatter.format(Date(timeInMilliseconds))
                                // MILLIS_PER_DAY is 86,400,000, which fits in an Int. It is
                                // widened to Long before it is added to the timestamp.
                                timeInMilliseconds += MILLIS_PER_DAY.toLong() // add a day to the date
                                Log.d("onResponse", "onResponse: $dateString")
                                Log.d("onResponse", "onResponse: $i")
                                when (i) {
                                    1 -> {
                                        binding?.wDate?.setText(dateString)
                                        binding?.wTemp?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                        binding?.txtWeatherToday?.setText(((daily.temp!!.day!! - 273.15)).toInt().toString() + "\u00B0C")
                                    }
                                    2 -> {
                                        // The tomorrow slot shows only a temperature. Its computed
                                        // date is not written to any view.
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
                            Log.d("onResponse", "onResponse: $responseData")
                        }
                    }

                    override fun b(call: b_2<Example>, t: Throwable) {
                        Log.d("onResponse", "onFailure: " + t + ".message")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateBack() {
        // A back request is acted on only while the fragment is added and resumed.
        if (pendingAction == "onBackPressed" && isAdded() && isResumed()) {
            try {
                val destination: j1.p_2? = c8.b_2.j(this).e()
                // The back step runs only while the current destination is this screen, so a
                // repeated call after leaving does nothing.
                if (destination != null && destination.h == R.id.weatherMapActivity) {
                    val rootView = view
                    if (rootView != null) {
                        y5.a_2.i(rootView).k()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The pending action is cleared whether or not navigation happened or threw, so one
        // request is used at most once.
        pendingAction = ""
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored for getString and ad loading. It is lateinit, so any use before onAttach throws.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and without attaching; the fragment framework attaches the
        // returned root itself.
        val view = layoutInflater.inflate(R.layout.activity_weather_map, null, false)

        // Fails with the resource name of the first required view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up by id. A missing one throws a NullPointerException that
        // names its resource, so a broken layout fails at inflation and not later as a silent
        // null.
        val adLoading1 = a.a_2.g(R.id.adLoading1, view) as RelativeLayout?
            ?: missingView(R.id.adLoading1)
        val applovinNativeContainer1 = a.a_2.g(R.id.applovinNativeContainer1, view) as FrameLayout?
            ?: missingView(R.id.applovinNativeContainer1)
        val applovinNativeContainer1holder = a.a_2.g(R.id.applovinNativeContainer1holder, view) as FrameLayout?
            ?: missingView(R.id.applovinNativeContainer1holder)
        val bannerAppLovInContainer = a.a_2.g(R.id.bannerAppLovInContainer, view) as FrameLayout?
            ?: missingView(R.id.bannerAppLovInContainer)
        val bannerLoadingView = a.a_2.g(R.id.bannerLoadingViewb, view)
            ?: missingView(R.id.bannerLoadingViewb)
        val bannerLoadingViewb = BannerLoadingBinding.bind(bannerLoadingView)
        val frameHolder = a.a_2.g(R.id.frameHolder, view) as RelativeLayout?
            ?: missingView(R.id.frameHolder)
        val icLive = a.a_2.g(R.id.icLive, view) as ImageView?
            ?: missingView(R.id.icLive)
        val toolbarView = a.a_2.g(R.id.toolbarMainMore, view)
            ?: missingView(R.id.toolbarMainMore)
        val toolbarMainMore = SearchToolbarBinding.bind(toolbarView)
        val txtDate1 = a.a_2.g(R.id.txtDate1, view) as TextView?
            ?: missingView(R.id.txtDate1)
        val txtDate2 = a.a_2.g(R.id.txtDate2, view) as TextView?
            ?: missingView(R.id.txtDate2)
        val txtDate3 = a.a_2.g(R.id.txtDate3, view) as TextView?
            ?: missingView(R.id.txtDate3)
        val txtDate4 = a.a_2.g(R.id.txtDate4, view) as TextView?
            ?: missingView(R.id.txtDate4)
        val txtDate5 = a.a_2.g(R.id.txtDate5, view) as TextView?
            ?: missingView(R.id.txtDate5)
        val txtDateToday = a.a_2.g(R.id.txtDateToday, view) as TextView?
            ?: missingView(R.id.txtDateToday)
        val txtDateTomorrow = a.a_2.g(R.id.txtDateTomorrow, view) as TextView?
            ?: missingView(R.id.txtDateTomorrow)
        val txtWeather1 = a.a_2.g(R.id.txtWeather1, view) as TextView?
            ?: missingView(R.id.txtWeather1)
        val txtWeather2 = a.a_2.g(R.id.txtWeather2, view) as TextView?
            ?: missingView(R.id.txtWeather2)
        val txtWeather3 = a.a_2.g(R.id.txtWeather3, view) as TextView?
            ?: missingView(R.id.txtWeather3)
        val txtWeather4 = a.a_2.g(R.id.txtWeather4, view) as TextView?
            ?: missingView(R.id.txtWeather4)
        val txtWeather5 = a.a_2.g(R.id.txtWeather5, view) as TextView?
            ?: missingView(R.id.txtWeather5)
        val txtWeatherToday = a.a_2.g(R.id.txtWeatherToday, view) as TextView?
            ?: missingView(R.id.txtWeatherToday)
        val txtWeatherTomorrow = a.a_2.g(R.id.txtWeatherTomorrow, view) as TextView?
            ?: missingView(R.id.txtWeatherTomorrow)
        val wDate = a.a_2.g(R.id.wDate, view) as TextView?
            ?: missingView(R.id.wDate)
        val wDay = a.a_2.g(R.id.wDay, view) as TextView?
            ?: missingView(R.id.wDay)
        val wTemp = a.a_2.g(R.id.wTemp, view) as TextView?
            ?: missingView(R.id.wTemp)
        val wTitle = a.a_2.g(R.id.wTitle, view) as TextView?
            ?: missingView(R.id.wTitle)
        val wht = a.a_2.g(R.id.wht, view) as RelativeLayout?
            ?: missingView(R.id.wht)
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        // The binding is set only here. onViewCreated and the weather callback read views through
        // it, so this must happen before either runs.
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
        const val DEFAULT_STATE = 0
    }
}
