/*
 * Shows a two-column grid of booking sites for trains or planes and opens the chosen site on a web
 * view screen through navigation. onCreateView checks the required child views and builds a
 * BookingBinding. onViewCreated picks the provider list from the "Type" argument and wires the
 * toolbar buttons, a back callback and an observer on LoadingViewModel. A provider click records
 * the provider and a pending action name, then navigates at once. handlePendingAction can replay
 * that action, or pop this screen, when onAdFinished is called. Navigation is attempted only while
 * the fragment is added, resumed and still the current destination.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import adapters.BookingAdapter
import ads2.InterstitialAdManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BookingBinding
import app.listeners.BookingBackCallback
import app.listeners.BookingResultObserver
import app.listeners.LiveDataObserverBookingPlayer
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.BookingProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import layouts.ToolbarTripBinding
import listeners.BookingProvidersListener
import viewmodels.LoadingViewModel
import navview.SideMenu

class BookingActivity : Fragment(), BookingProvidersListener,
    InterstitialAdManager.AdActionListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that span.
     */
    var binding: BookingBinding? = null
    lateinit var activity: Activity
    /**
     * Assigned only in setupProviders, so reading it before a "Type" argument has been handled
     * throws UninitializedPropertyAccessException.
     */
    lateinit var providers: ArrayList<BookingProviders>
    lateinit var bookingAdapter: BookingAdapter
    var viewModel: LoadingViewModel? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.activity_booking, null, false)
        // The id of the view being looked up is kept so a missing one can be reported
        var missingId = R.id.adLoading1
        val adLoading = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adLoading1)
        if (adLoading != null) {
            missingId = R.id.bannerAppLovInContainer
            val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerAppLovInContainer)
            if (bannerContainer != null) {
                missingId = R.id.bannerLoadingViewb
                val bannerLoadingView = ViewBindings.findChildViewById<View>(view, R.id.bannerLoadingViewb)
                if (bannerLoadingView != null) {
                    // A bare cast that only acts as a type check: it throws ClassCastException if
                    // bannerLoadingViewb is not a ConstraintLayout, and its result is not kept.
                    bannerLoadingView as ConstraintLayout
                    missingId = R.id.frameHolder
                    // frameHolder is only checked for presence and is not stored in the binding.
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.frameHolder) != null) {
                        missingId = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                        if (recyclerView != null) {
                            missingId = R.id.toolbarMainTripPlanner
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarMainTripPlanner)
                            if (toolbarView != null) {
                                // The toolbar is bound as a nested ToolbarTripBinding. backIcon, menuIcon
                                // and titleText are reached through it.
                                val toolbar = ToolbarTripBinding.bind(toolbarView)
                                // The layout root is assumed to be a RelativeLayout. Any other
                                // root type throws ClassCastException.
                                val root = view as RelativeLayout
                                binding = BookingBinding(root, adLoading, bannerContainer, recyclerView, toolbar)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message names the first missing view,
        // in the order checked above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelProvider scoped to this fragment returns the same LoadingViewModel while the
        // fragment's store is kept.
        viewModel = ViewModelProvider(this)[LoadingViewModel::class.java]
        binding?.toolbar?.backIcon?.setOnClickListener { activity.onBackPressed() }
        binding?.toolbar?.menuIcon?.setOnClickListener(View.OnClickListener { SideMenu.openSideMenu() })

        arguments?.let {
            // Without arguments or a "Type" key, neither the title nor the list is set, and providers
            // and bookingAdapter stay uninitialized. Type 1 selects trains, and any other value
            // selects planes. A non-Int "Type" makes getInt return the default 1.
            if (it.containsKey("Type")) {
                val type = arguments?.getInt("Type", 1)
                if (type == 1) {
                    binding?.toolbar?.titleText?.setText(activity.getString(R.string.book_by_train))
                    setupProviders(1)
                } else {
                    binding?.toolbar?.titleText?.setText(activity.getString(R.string.book_by_plane))
                    setupProviders(2)
                }
            }
        }

        // Added per view lifecycle, so every new view registers a fresh BookingBackCallback and
        // the old one is removed with its view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BookingBackCallback(this)
        )

        // Tied to viewLifecycleOwner, so loading updates stop reaching BookingResultObserver after
        // onDestroyView.
        viewModel?.loading?.observe(
            viewLifecycleOwner,
            LiveDataObserverBookingPlayer(0, BookingResultObserver(this))
        )
    }

    /**
     * Together with pendingAction, this holds the last request so handlePendingAction can run it
     * later. An empty pendingAction means nothing is pending.
     */
    var selectedProvider: BookingProviders? = null
    var pendingAction: String = ""

    override fun onProviderSelected(provider: BookingProviders) {
        selectedProvider = provider
        // The action is both recorded and run at once below. A later handlePendingAction repeats
        // the navigation only if this screen is still the current destination.
        pendingAction = "onItemClick"

        val bundle = Bundle()
        // Same key and value that handlePendingAction puts in its own bundle when it replays the
        // click.
        bundle.putString("Url", provider.mProviderWebsite)
        navigateTo(R.id.action_bookingActivity_to_bookingWebViewActivity, bundle)
    }

    // AdActionListener interface implementation
    override fun onAdAction(action: String) {
        // Set ad showing state when ad action occurs
        viewModel?.setLoading(true)
    }

    override fun onAdFinished(value: String) {
        // Run the pending action and clear ad showing state when ad is finished
        handlePendingAction()
        // Loading is cleared only after the pending action has run, so LoadingViewModel still
        // reports true while handlePendingAction executes.
        viewModel?.setLoading(false)
    }

    private fun setupProviders(type: Int) {
        // A new list on each call, so handling the argument again never appends duplicate
        // providers.
        providers = arrayListOf()
        // Type 1 builds four train sites and any other value builds four flight sites. Both use a
        // 2-column grid, so the four items fill two rows. The adapter's last argument is true for
        // trains and false for planes.
        if (type == 1) {
            providers.add(
                BookingProviders(
                    "Omio",
                    "https://www.omio.com/trains",
                    false
                )
            )
            providers.add(
                BookingProviders(
                    "Eurail",
                    "https://www.eurail.com/en/eurail-passes/global-pass",
                    false
                )
            )
            providers.add(
                BookingProviders(
                    "International Rail",
                    "https://www.internationalrail.com/",
                    false
                )
            )
            providers.add(
                BookingProviders(
                    "Rome2rio",
                    "https://www.rome2rio.com/",
                    false
                )
            )
            bookingAdapter =
                BookingAdapter(activity, providers, this, true)
            val gridLayoutManager = GridLayoutManager(activity, 2)
            binding?.recyclerView?.layoutManager = gridLayoutManager
            binding?.recyclerView?.adapter = bookingAdapter
        } else {
            providers.add(
                BookingProviders(
                    "Expedia",
                    "https://www.expedia.com/Flights",
                    false
                )
            )
            providers.add(
                BookingProviders(
                    "Omio",
                    "https://www.omio.com/flights",
                    false
                )
            )
            providers.add(
                BookingProviders(
                    "CheapOair",
                    "https://www.cheapoair.com/flights/booknow/cheap-flight-tickets",
                    false
                )
            )
            providers.add(
                BookingProviders(
                    "Kayak",
                    "https://www.kayak.com/horizon/sem/flights/general",
                    false
                )
            )


            bookingAdapter =
                BookingAdapter(activity, providers, this, false)
            val gridLayoutManager = GridLayoutManager(activity, 2)
            binding?.recyclerView?.layoutManager = gridLayoutManager
            binding?.recyclerView?.adapter = bookingAdapter
        }
    }

    private fun navigateTo(actionId: Int, args: Bundle) {
        // Returns without navigating if the fragment is detached or not resumed. The request is
        // not retried here; only pendingAction keeps it for a later replay.
        if (!isAdded || !isResumed) return

        try {
            val navController = NavHostFragment.findNavController(this)
            // Navigate only while this screen is still the current destination
            if (navController.currentDestination?.id == R.id.bookingActivity) {
                // view is null once the view is destroyed, so no navigation happens then. Any
                // exception from finding the controller or navigating is caught and only printed.
                view?.let { Navigation.findNavController(it).navigate(actionId, args) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the action named by pendingAction. "onItemClick" reopens the selected provider's site
     * through navigateTo. "onBackPressed" pops this screen under the same added, resumed and
     * current-destination checks. Any other value does nothing.
     */
    fun handlePendingAction() {
        when (pendingAction) {
            "onItemClick" -> {
                val bundle = Bundle()
                // If no provider has been selected, the "Url" value put in the bundle is null.
                bundle.putString("Url", selectedProvider?.mProviderWebsite)
                navigateTo(R.id.action_bookingActivity_to_bookingWebViewActivity, bundle)
            }
            "onBackPressed" -> {
                if (isAdded && isResumed) {
                    try {
                        val navController = NavHostFragment.findNavController(this)
                        if (navController.currentDestination?.id == R.id.bookingActivity) {
                            view?.let { Navigation.findNavController(it).popBackStack() }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Cleared in every case, even when the checks skipped the action, so each recorded action
        // runs at most once.
        pendingAction = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Callbacks that arrive later see a null binding and leave
        // the views alone.
        binding = null
    }
}
