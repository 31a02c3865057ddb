/*
 * Shows a Google map inside the navigation graph: the view is bound in onCreateView, the MapView
 * is driven through the fragment lifecycle, and the map itself arrives later through getMapAsync.
 * Typed text goes to EarthMapTextWatcher and searchPlaces, whose Retrofit call reports to
 * EarthMapPlacesResponseCallback, while picked suggestions go to EarthMapItemClickListener. The
 * shared state is pendingAction plus map, and map must be ready before a zoom or GPS action runs.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.listeners.ActionClickListener
import app.listeners.EarthMapBackCallback
import app.listeners.EarthMapItemClickListener
import app.listeners.EarthMapTextWatcher
import app.listeners.GpsModeClickListener
import app.listeners.EarthMapPlacesResponseCallback
import app.listeners.StepClickListener
import app.util.CoreUtils
import bindings.MapBinding
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiClintRetrofit
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiInterface
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.api.ApiResponse
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.PlacesModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

/**
 * The earth map: search a place (GeoNames) and move the map to it, zoom in and out, and centre on
 * the device's position. Each control sets pendingAction and handlePendingAction runs it.
 */
class EarthMapActivity : Fragment() {
    /**
     * Used for analytics, system services and the permission check.
     */
    lateinit var activity: Activity
    /**
     * Assigned only when getMapAsync calls back; until then reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap
    @JvmField
    var binding: MapBinding? = null
    @JvmField
    var pendingAction = ""
    var selectedPlace: PlacesModel? = null
    var placeQuery: String? = null
    val maxRows = "6"
    var geonames: List<ApiResponse.Geoname>? = null
    val searchResults = ArrayList<PlacesModel>()
    var suggestions = ArrayList<PlacesModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an Activity makes this cast throw ClassCastException.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching (false), since the fragment manager adds the returned view
        // itself.
        binding = MapBinding.bind(inflater.inflate(R.layout.activity_earth_map, container, false))
        return binding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // MapView needs its lifecycle forwarded, starting with onCreate and the saved state before
        // onResume, onPause and onDestroy below.
        binding.mapView.onCreate(savedInstanceState)
        // The callback may come after this method returns, so map stays uninitialised until then.
        binding.mapView.getMapAsync { map = it }
        binding.searchToolbar.titleText.text = getString(R.string.earth_map)
        binding.searchToolbar.rightIcon.visibility = View.GONE
        binding.searchToolbar.discText.visibility = View.GONE
        // Assumes the toolbar's editText is an AutoCompleteTextView; any other view throws
        // ClassCastException here.
        val searchField = binding.searchToolbar.editText as AutoCompleteTextView
        searchField.hint = getString(R.string.earth_map_search_hint)
        searchField.addTextChangedListener(EarthMapTextWatcher(this))
        searchField.onItemClickListener = EarthMapItemClickListener(this)
        binding.searchToolbar.searchIcon.setOnClickListener { hideKeyboard() }
        binding.searchToolbar.leftIcon.setOnClickListener {
            // An analytics failure is caught and printed so it never stops the back handling
            // below.
            try {
                FirebaseAnalytics.getInstance(activity).logEvent("onBackMap_tp", Bundle())
                Log.d("tp_event_1", "onBackMap_tp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Recorded before either outcome below, so it is set whether the click clears the
            // query or leaves the screen.
            pendingAction = "onBackPressed"
            // A non-empty search field is cleared first; otherwise the screen is left.
            if (searchField.text.isNotEmpty()) {
                searchField.text.clear()
            } else if (CoreUtils.checkPremiumMode() - 1 in 0..2) {
                // checkPremiumMode's 1, 2 and 3 are its mode's ordinal plus one: all exit.
                handlePendingAction()
            }
        }
        // Each button gets its own new BooleanRef, so no flag is shared between the three
        // listeners.
        binding.zoomIn.setOnClickListener(ActionClickListener(Ref.BooleanRef(), this, 1))
        binding.zoomOut.setOnClickListener(StepClickListener(Ref.BooleanRef(), this, 1))
        binding.gpsButton.setOnClickListener(GpsModeClickListener(Ref.BooleanRef(), this))
        // Bound to viewLifecycleOwner, so the callback goes away with the view and is added afresh
        // on the next onViewCreated instead of stacking.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, EarthMapBackCallback(this))
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        // The MapView pauses before the fragment's own onPause, the reverse of onResume's order.
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The MapView is destroyed while binding still exists; binding is nulled last so later
        // calls see null.
        binding?.mapView?.onDestroy()
        super.onDestroyView()
        binding = null
    }

    fun searchPlaces(query: String, maxRows: String) {
        // getClient() must not return null or !! throws NullPointerException; the call is
        // asynchronous and results reach the callback later, possibly after the view is gone.
        ApiClintRetrofit.getClient()!!.create(ApiInterface::class.java)
            .searchPlaces(query, maxRows, "trip")
            .enqueue(EarthMapPlacesResponseCallback(this))
    }

    fun hideKeyboard() {
        // With no focused view there is no window token to hide from, so it returns.
        val focus = activity.currentFocus ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /** Runs the action a control set, then clears it: each request runs at most once. */
    fun handlePendingAction() {
        // Empty or unknown values match no branch and only reach the reset.
        when (pendingAction) {
            "onBackPressed" -> {
                // Only while this screen is the current destination, so a late repeat does nothing.
                if (isAdded && NavHostFragment.findNavController(this).currentDestination?.id == R.id.earthMapActivity) {
                    // view is null after onDestroyView, and then nothing is popped.
                    view?.let { Navigation.findNavController(it).popBackStack() }
                }
            }
            "mapZoomIn" -> map.animateCamera(CameraUpdateFactory.zoomIn())
            "mapZoomOut" -> map.animateCamera(CameraUpdateFactory.zoomOut())
            "mapGps" -> showMyLocation()
        }
        // Reset after the branch even when the screen was popped, so a repeat call finds nothing
        // to do.
        pendingAction = ""
    }

    /** Centres on the device's last known position; without the permission it asks for it. */
    private fun showMyLocation() {
        // Only fine location counts as granted; coarse alone still leads to the request.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1)
            return
        }
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The GPS fix is preferred and the network fix is the fallback; if both are null the
        // method returns with no change.
        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: return
        val latLng = LatLng(location.latitude, location.longitude)
        // Zoom level 15 is applied in the same animation that centres the camera.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        // Each successful call adds another marker; earlier ones stay on the map.
        map.addMarker(MarkerOptions().position(latLng).title(getString(R.string.earth_map_my_location)))
    }
}
