/*
 * Loads the chosen camera's embed page, with autoplay, in a JavaScript-enabled web view and takes
 * the screen title from the arguments. exitPlayer records a pending pop, then either pops at once
 * for purchased users or shows the back interstitial. The ad callbacks run handlePendingAction and
 * set the shared loading flag, so the screen closes only after the ad ends or fails.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import ads2.InterstitialAdManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.listeners.LiveDataObserverBookingPlayer
import app.listeners.PlayerBackCallback
import app.listeners.PlayerExitClickListener
import app.listeners.PlayerObserver
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.utils.CustomWebView
import viewmodels.LoadingViewModel

/**
 * Plays the camera chosen in a list: the stream of its `videoId` in a web view, under its `title`.
 * Back asks to leave; leaving shows the player's back interstitial, then returns to the list.
 */
class PlayerActivity : BaseActivity(), InterstitialAdManager.AdActionListener {

    lateinit var activity: Activity
    val viewModel by activityViewModels<LoadingViewModel>()
    private var pendingAction = ""
    /**
     * Kept so onDestroyView can destroy it, and null once the view is gone.
     */
    private var webView: CustomWebView? = null
    /**
     * The overlay handed to the interstitial; exitPlayer relies on onViewCreated having set it.
     */
    private var adLoading: RelativeLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adLoading = view.findViewById(R.id.adLoading1)
        view.findViewById<TextView>(R.id.titleText).text = arguments?.getString("title")
        view.findViewById<ImageView>(R.id.backIcon).setOnClickListener { onBackAction() }
        webView = view.findViewById<CustomWebView>(R.id.playerView).apply {
            settings.javaScriptEnabled = true
            // Touches reach the player once its page is up.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    videoPlaying = true
                }
            }
            loadUrl("https://www.youtube.com/embed/" + arguments?.getString("videoId") + "?autoplay=1")
        }
        // Registered against the view's lifecycle, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PlayerBackCallback(this))
        viewModel.loading.observe(viewLifecycleOwner, LiveDataObserverBookingPlayer(1, PlayerObserver(this)))
    }

    fun onBackAction() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.player_exit_title)
            .setPositiveButton(R.string.player_exit, PlayerExitClickListener(this))
            .setNegativeButton(R.string.player_stay, null)
            .show()
    }

    fun exitPlayer() {
        pendingAction = "onBackPressed"
        // Purchased users skip the ad and pop at once.
        if (prefHelper.isAppPurchased()) {
            handlePendingAction()
            return
        }
        try {
            InterstitialAdManager.showAd(
                activity, adLoading!!, this, "",
                prefHelper.prefs!!.getString("setPlayerBackInt", "").toString(), "other", false
            )
        } catch (e: Exception) {
            // A failure to show counts as a finished ad, so the screen still closes.
            onAdFinished("")
            e.printStackTrace()
        }
    }

    /**
     * Every value runs the pending action here, unlike the famous-places screen, which waits on
     * "false".
     */
    override fun onAdFinished(value: String) {
        handlePendingAction()
        viewModel.setLoading(false)
    }

    override fun onAdAction(value: String) {
        viewModel.setLoading(true)
    }

    fun handlePendingAction() {
        // Pops only while this fragment is added, resumed and still the current destination, so a
        // late callback cannot pop another screen; the action is cleared either way.
        if (pendingAction == "onBackPressed" && isAdded && isResumed &&
            findNavController().currentDestination?.id == R.id.playerActivity
        ) {
            findNavController().popBackStack()
        }
        pendingAction = ""
    }

    override fun onDestroyView() {
        // Destroying the web view stops the stream and frees it before the view is released.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
