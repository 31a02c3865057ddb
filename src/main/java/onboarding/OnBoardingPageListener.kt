package onboarding

import androidx.viewpager2.widget.ViewPager2

import app.listeners.BackPagerClickListener
import app.listeners.MultiActionClickListener

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.onboarding.OnBoardingFragment

/**
 * Sets the caption text and the caption and hero image click listeners for each selected page
 * position.
 */
class OnBoardingPageListener(
    val fragment: OnBoardingFragment
) : ViewPager2.e() {
    override fun c(position: Int) {
        // Only positions 1 and 2 have their own case; any other position, including 0, takes the
        // else branch.
        when (position) {
            1 -> {
                // Every binding access is null-safe, so nothing changes while the binding is null.
                fragment.binding?.captionText?.text = fragment.activity.getString(R.string.next)
                fragment.binding?.captionText?.setOnClickListener(BackPagerClickListener(1, fragment))
                fragment.binding?.heroImage?.setOnClickListener(MultiActionClickListener(4,fragment))
            }
            2 -> {
                fragment.binding?.captionText?.text =
                    fragment.activity.getString(R.string.continue_txt)
                fragment.binding?.captionText?.setOnClickListener(
                    com.applovin.impl.mediation.debugger.ui.testmode.d_2(fragment, 8))
                fragment.binding?.heroImage?.setOnClickListener(
                    com.applovin.impl.mediation.debugger.ui.testmode.e(fragment, 7))
            }
            else -> {

                fragment.binding?.captionText?.text = fragment.activity.getString(R.string.next)
                fragment.binding?.captionText?.setOnClickListener(com.applovin.impl.a.a.c_2(fragment,12))
                fragment.binding?.heroImage?.setOnClickListener(
                    com.applovin.impl.mediation.debugger.ui.a.m_2(fragment,12))
            }
        }
    }
}
