package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.listeners.DrawerBackCallback
import com.applovin.impl.a.a.c_2
import com.applovin.impl.mediation.debugger.ui.listeners.m_2
import com.applovin.impl.mediation.debugger.ui.listeners.n_2
import com.applovin.impl.mediation.debugger.ui.testmode.d_2
import com.applovin.impl.mediation.debugger.ui.testmode.e
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import databinding.FragmentDrawerBinding
import listeners.ClickHandler
import navigation.NavControllerFinder
import routing.ColorConstants
import views.ViewLookup

class DrawerFragment : BaseFragment() {
    var binding: FragmentDrawerBinding? = null
    lateinit var activity: Activity

    override fun q0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root gets no layout params from the container.
        val view = a0().inflate(R.layout.fragment_drawer, null, false)
        // Looks up every required child view; yields the id of the first one that is missing
        val missingId = run {
            if (ViewLookup.findChildViewById(R.id.Header, view) as RelativeLayout? == null) return@run R.id.Header
            if (ViewLookup.findChildViewById(R.id.darwer4k, view) as RelativeLayout? == null) return@run R.id.darwer4k
            val darwerMore = ViewLookup.findChildViewById(R.id.darwerMore, view) as RelativeLayout?
                ?: return@run R.id.darwerMore
            if (ViewLookup.findChildViewById(R.id.darwerMoreIcon, view) as ImageView? == null) return@run R.id.darwerMoreIcon
            if (ViewLookup.findChildViewById(R.id.darwerPPIcon, view) as ImageView? == null) return@run R.id.darwerPPIcon
            val darwerPrPolicy = ViewLookup.findChildViewById(R.id.darwerPrPolicy, view) as RelativeLayout?
                ?: return@run R.id.darwerPrPolicy
            if (ViewLookup.findChildViewById(R.id.darwerPrPolicyIcon, view) as ImageView? == null) return@run R.id.darwerPrPolicyIcon
            val darwerRateUS = ViewLookup.findChildViewById(R.id.darwerRateUS, view) as RelativeLayout?
                ?: return@run R.id.darwerRateUS
            val darwerTripHistory = ViewLookup.findChildViewById(R.id.darwerTripHistory, view) as RelativeLayout?
                ?: return@run R.id.darwerTripHistory
            if (ViewLookup.findChildViewById(R.id.darwerTripHistoryIcon, view) as ImageView? == null) return@run R.id.darwerTripHistoryIcon
            val darwershareus = ViewLookup.findChildViewById(R.id.darwershareus, view) as RelativeLayout?
                ?: return@run R.id.darwershareus
            if (ViewLookup.findChildViewById(R.id.darwershareusIcon, view) as ImageView? == null) return@run R.id.darwershareusIcon
            if (ViewLookup.findChildViewById(R.id.drawerIcon, view) as ImageView? == null) return@run R.id.drawerIcon
            val drawerLanguage = ViewLookup.findChildViewById(R.id.drawerLanguage, view) as RelativeLayout?
                ?: return@run R.id.drawerLanguage
            if (ViewLookup.findChildViewById(R.id.drawerLanguageIcon, view) as ImageView? == null) return@run R.id.drawerLanguageIcon
            if (ViewLookup.findChildViewById(R.id.drawerRateUSicon, view) as ImageView? == null) return@run R.id.drawerRateUSicon
            // Reached only when every lookup succeeded; throws ClassCastException if the layout
            // root is not a DrawerLayout.
            val root = view as DrawerLayout
            binding = FragmentDrawerBinding(
                root,
                darwerMore,
                darwerPrPolicy,
                darwerRateUS,
                darwerTripHistory,
                darwershareus,
                drawerLanguage
            )
            // This returns from q0 itself, so the run block yields an id only when a lookup
            // failed, and the throw below is reached only then.
            return root
        }
        // getResourceName gives the full package:type/entry name, which identifies the missing
        // view in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun E0(view: View) {
        MainActivity.setLanguage(activity, BaseFragment.preferences.languageCode().toString())
        binding?.drawerLanguage?.setOnClickListener(d_2(this ,2))
        binding?.darwerRateUS?.setOnClickListener(e(this ,3))
        binding?.darwerMore?.setOnClickListener(
           c_2(this ,6)
        )
        binding?.darwershareus?.setOnClickListener(
            m_2(this ,4)
        )
        binding?.darwerPrPolicy?.setOnClickListener(n_2(this ,3))
        binding?.darwerTripHistory?.setOnClickListener(ClickHandler(this ,4))
        J0().h.a(e0(), DrawerBackCallback(this))

        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val firebaseAnalytics1 = Bundle()
        // An analytics failure is only printed, so it never aborts listener setup.
        try {
            firebaseAnalytics.a(firebaseAnalytics1,"Drawer_tp")
            Log.d("tp_event_" + "1", "Drawer_tp")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun navigateTo(i: Int) {
        if (!h0() || !k0()) {
            return
        }
        try {
            val e2 = NavControllerFinder.findNavController(this).e()
            // Navigates only while the current destination is still the drawer, so a second tap
            // after navigation has started is ignored instead of navigating from the wrong
            // destination.
            if (e2 == null || e2.h != R.id.drawerFragment) {
                return
            }
            // W is null once the view is gone, and navigation is then skipped.
            val view: View? = W
            if (view != null) {
               ColorConstants.findNavController(view).i(i, null as Bundle?)
            }
        } catch (e4: java.lang.Exception) {
            e4.printStackTrace()
        }
    }

    override fun s0() {
        U = true
        // Drops the binding so the fragment stops referencing the inflated views; every later
        // binding use is null-safe.
        binding = null
    }

    override fun o0(c: Context) {
        super.o0(c)
        // Throws ClassCastException when the context is not an Activity; E0 reads the lateinit
        // activity, so this must run first.
        activity = c as Activity
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
