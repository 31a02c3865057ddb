/*
 * Shows a web page in a WebView, taking the address from the "Url" argument, with a toolbar whose
 * left icon sends the host activity back. onCreateView builds BookingWebViewBinding by hand from
 * the inflated layout. onViewCreated wires the icon and loads the page, and onDestroyView releases
 * the binding. onAttach must run before onViewCreated because activity is read there.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import bindings.BookingWebViewBinding
import bindings.ToolbarWebBinding
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R

class BookingWebViewActivity : Fragment() {

    companion object {
        const val NO_ACTION = 0
    }

    private var _binding: BookingWebViewBinding? = null

    private lateinit var activity: Activity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding?.toolbar?.leftIcon?.setOnClickListener {
            activity.onBackPressed()
        }

        val bundle = this.arguments
        // Without a bundle or the key, the URL is empty; if the key holds null, the template in
        // the load call turns it into the text "null".
        val url = if (bundle != null && bundle.containsKey("Url")) {
            bundle.getString("Url")
        } else {
            ""
        }

        _binding?.webView?.loadUrl("$url")
        _binding?.webView?.settings?.javaScriptEnabled = true

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context is not an Activity.
        activity = context as Activity
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.activity_booking_web_view, null, false)
        val toolbarMainWebView = view.findViewById<View>(R.id.toolbarMainWebView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.toolbarMainWebView
                    )
                )
            )
        // Toolbar children are looked up inside toolbarMainWebView rather than the whole layout,
        // so only views within that toolbar match.
        val toolbarDisc = toolbarMainWebView.findViewById<TextView>(R.id.toolbarDisc)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarMainWebView.resources.getResourceName(
                        R.id.toolbarDisc
                    )
                )
            )
        val toolbarLeftIcon = toolbarMainWebView.findViewById<ImageView>(R.id.toolbarLeftIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarMainWebView.resources.getResourceName(
                        R.id.toolbarLeftIcon
                    )
                )
            )
        val toolbarRightIcon = toolbarMainWebView.findViewById<ImageView>(R.id.toolbarRightIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarMainWebView.resources.getResourceName(
                        R.id.toolbarRightIcon
                    )
                )
            )
        val toolbarTitle = toolbarMainWebView.findViewById<TextView>(R.id.toolbarTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarMainWebView.resources.getResourceName(
                        R.id.toolbarTitle
                    )
                )
            )
        // Arguments are positional and follow ToolbarWebBinding's constructor; the toolbar root
        // must be a RelativeLayout, or the cast throws.
        val toolbarWebBinding = ToolbarWebBinding(
            toolbarMainWebView as RelativeLayout, toolbarDisc,
            toolbarLeftIcon, toolbarRightIcon,
            toolbarTitle
        )
        val webView = view.findViewById<WebView>(R.id.webView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.webView
                    )
                )
            )
        // The layout root must also be a RelativeLayout, or this cast throws.
        val rootLayout = view as RelativeLayout
        _binding =
            BookingWebViewBinding(rootLayout, toolbarWebBinding, webView)
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; _binding?. calls made after this do nothing.
        _binding = null
    }


}
