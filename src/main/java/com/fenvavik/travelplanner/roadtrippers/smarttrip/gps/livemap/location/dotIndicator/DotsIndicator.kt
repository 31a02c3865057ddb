/*
 * Adds one equal dot per adapter item and restyles them all whenever the pager's page changes.
 * setViewPager2 must be called after the pager has its adapter.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.dotIndicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/** One dot per page of a ViewPager2; the dot of the page shown is the wider, darker one. */
class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setViewPager2(pager: ViewPager2) {
        removeAllViews()
        // 8 dp in pixels; at density 2.75 this is 22, which gives 11 px margins on each side.
        val size = (8 * resources.displayMetrics.density).toInt()
        // With no adapter, or an empty one, no dots are added.
        repeat(pager.adapter?.itemCount ?: 0) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position, size)
        })
        // Styles the current page now rather than waiting for the next page change.
        select(pager.currentItem, size)
    }

    private fun select(position: Int, size: Int) {
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            dot.isSelected = i == position
            // The selected dot is three sizes wide, 66 px at that density. requestLayout below is
            // needed because the width is changed in place on the existing params.
            dot.layoutParams.width = if (dot.isSelected) size * 3 else size
            dot.background = GradientDrawable().apply {
                cornerRadius = size / 2f
                // Each dot gets a fresh drawable on every change, and a corner radius of half the
                // size rounds its ends.
                setColor(if (dot.isSelected) Color.parseColor("#1565C0") else Color.parseColor("#B0BEC5"))
            }
            dot.requestLayout()
        }
    }
}
