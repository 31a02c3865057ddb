/*
 * WebView that sends touches to normal handling only while videoPlaying is true; performClick
 * returns true without calling the base implementation.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class CustomWebView(context : Context , attributeSet: AttributeSet) : WebView(context, attributeSet) {

    var  videoPlaying = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (videoPlaying) {
            super.onTouchEvent(event)
        } else {
            // Reports the touch as unconsumed, so it falls back to parent views.
            false
        }
    }

    override fun performClick(): Boolean {
        return true
    }
}
