/*
 * Builds a navigation drawer screen whose rows switch the language, open the rate dialog, open a
 * more-apps link, share a store link, show the policy screen and open trip history. onAttach
 * stores the host activity first, because logEvent and the click handlers read it. onCreateView
 * then inflates the layout and fills binding, which onViewCreated reads to attach the listeners
 * and onDestroyView clears. Every screen change goes through navigateTo, which acts only while the
 * fragment is added and resumed and the nav controller still sits on the drawer destination.
 * Opening the screen and most taps are reported to Firebase Analytics under short event names.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.listeners.DrawerBackCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import databinding.FragmentDrawerBinding

class DrawerFragment : BaseActivity() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every listener setup uses
     * safe calls.
     */
    var binding: FragmentDrawerBinding? = null
    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /**
     * Returns the DrawerLayout root only when every listed child is present; otherwise it throws a
     * NullPointerException naming the first missing id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_drawer, null, false)
        // Looks up every required child view; yields the id of the first one that is missing
        val missingId = run {
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.Header) == null) return@run R.id.Header
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.darwer4k) == null) return@run R.id.darwer4k
            // Only the six clickable rows are kept in the binding; the header and icons are
            // checked for presence and then dropped.
            val darwerMore = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.darwerMore)
                ?: return@run R.id.darwerMore
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.darwerMoreIcon) == null) return@run R.id.darwerMoreIcon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.darwerPPIcon) == null) return@run R.id.darwerPPIcon
            val darwerPrPolicy = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.darwerPrPolicy)
                ?: return@run R.id.darwerPrPolicy
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.darwerPrPolicyIcon) == null) return@run R.id.darwerPrPolicyIcon
            val darwerRateUS = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.darwerRateUS)
                ?: return@run R.id.darwerRateUS
            val darwerTripHistory = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.darwerTripHistory)
                ?: return@run R.id.darwerTripHistory
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.darwerTripHistoryIcon) == null) return@run R.id.darwerTripHistoryIcon
            val darwershareus = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.darwershareus)
                ?: return@run R.id.darwershareus
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.darwershareusIcon) == null) return@run R.id.darwershareusIcon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.drawerIcon) == null) return@run R.id.drawerIcon
            val drawerLanguage = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.drawerLanguage)
                ?: return@run R.id.drawerLanguage
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.drawerLanguageIcon) == null) return@run R.id.drawerLanguageIcon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.drawerRateUSicon) == null) return@run R.id.drawerRateUSicon
            // Throws ClassCastException if the layout's root is not a DrawerLayout.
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
            // This returns from onCreateView itself, so the run block yields an id only when a lookup
            // failed, and the throw below is reached only then.
            return root
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MainActivity.setLanguage(activity, prefHelper.selectedLanguage.toString())
        // The language screen goes back here when it is opened with fromSplash = "drawer".
        binding?.drawerLanguage?.setOnClickListener {
            navigateTo(R.id.languageActivity, bundleOf("fromSplash" to "drawer"))
        }
        // The rate dialog opens directly rather than through navigateTo, so the resumed and
        // destination checks do not apply to it.
        binding?.darwerRateUS?.setOnClickListener { DashBoardActivity.showRateDialog(activity) }
        binding?.darwerMore?.setOnClickListener {
            logEvent("drawerMore_tp")
            // If no installed app handles the view intent, startActivity throws
            // ActivityNotFoundException; it is printed and the tap does nothing.
            try {
                val moreLink = activity.getString(R.string.more_app_link)
                val uri = Uri.parse(moreLink)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding?.darwershareus?.setOnClickListener {
            logEvent("drawerShare_tp")
            try {
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                // The store URL ends with this app's package name, so a package named a.b yields
                // ...details?id=a.b.
                val shareMessage = "I am using the " +
                        activity.getString(R.string.app_name) +
                        ", the ultimate universal map tool.\n" +
                        "Download NOW! https://play.google.com/store/apps/details?id=" +
                        activity.packageName
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                intent.setType("text/plain")
                // A null title leaves the chooser with the system's default heading.
                val chooserIntent = Intent.createChooser(intent, null)
                startActivity(chooserIntent)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding?.darwerPrPolicy?.setOnClickListener {
            logEvent("drawerPolicy_tp")
            navigateTo(R.id.action_drawerFragment_to_licenseActivity)
        }
        // Unlike the more, share and policy rows, this tap logs no analytics event.
        binding?.darwerTripHistory?.setOnClickListener { navigateTo(R.id.tripHistoryActivity) }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // new one is added for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, DrawerBackCallback(this))
        logEvent("Drawer_tp")
    }

    private fun logEvent(name: String) {
        // The params bundle is empty, so only the event name is recorded.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val params = Bundle()
        try {
            firebaseAnalytics.logEvent(name, params)
            // The tag is always "tp_event_1".
            Log.d("tp_event_" + "1", name)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Because of the destination check, a second quick tap returns early once the first has moved
     * the controller off drawerFragment, instead of trying an action from the wrong destination;
     * any exception that still occurs is printed and ignored.
     */
    fun navigateTo(navId: Int, args: Bundle? = null) {
        if (!isAdded || !isResumed) {
            return
        }
        try {
            val currentDestination = NavHostFragment.findNavController(this).currentDestination
            if (currentDestination == null || currentDestination.id != R.id.drawerFragment) {
                return
            }
            // view is null once the view is gone, and navigation is then skipped.
            val view: View? = view
            if (view != null) {
               Navigation.findNavController(view).navigate(navId, args)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases its references to the destroyed view hierarchy while the
        // fragment object lives on.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the context is not an Activity; logEvent reads the lateinit
        // activity, so this must run first.
        activity = context as Activity
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
