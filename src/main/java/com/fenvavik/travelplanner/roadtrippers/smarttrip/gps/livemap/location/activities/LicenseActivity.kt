/*
 * Shows a single web view, built in code with no layout file, that loads the page named by the
 * privacy_policy_link string.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R

/** The drawer's privacy policy: the policy page in a web view; back returns to the drawer. */
class LicenseActivity : BaseActivity() {
    /**
     * Each new view reloads the page from the start.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { loadUrl(getString(R.string.privacy_policy_link)) }
}
