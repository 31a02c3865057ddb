/*
 * Keeps the onboarding next button in step with the pager. Each time a page is selected, it sets
 * the label text and replaces the click listeners on both btnNextText and btnNext, so the buttons
 * always act for the current page.
 */
package onboarding

import androidx.viewpager2.widget.ViewPager2

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.onboarding.OnBoardingFragment

/**
 * Sets the btnNextText text and the btnNextText and btnNext image click listeners for each selected page
 * position.
 */
class OnBoardingPageListener(
    val fragment: OnBoardingFragment
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Position 0, or any position other than 1 and 2, shows next and moves to page 1. Page 1 moves
     * to page 2, and page 2 shows continue and calls closeOnboarding. Every access goes through
     * binding?., so nothing happens while the binding is null.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            1 -> {
                fragment.binding?.btnNextText?.text = fragment.activity.getString(R.string.next)
                fragment.binding?.btnNextText?.setOnClickListener { fragment.binding?.viewPager?.setCurrentItem(2) }
                fragment.binding?.btnNext?.setOnClickListener { fragment.binding?.viewPager?.setCurrentItem(2) }
            }
            2 -> {
                fragment.binding?.btnNextText?.text =
                    fragment.activity.getString(R.string.continue_txt)
                fragment.binding?.btnNextText?.setOnClickListener { fragment.closeOnboarding() }
                fragment.binding?.btnNext?.setOnClickListener { fragment.closeOnboarding() }
            }
            else -> {

                fragment.binding?.btnNextText?.text = fragment.activity.getString(R.string.next)
                fragment.binding?.btnNextText?.setOnClickListener { fragment.binding?.viewPager?.setCurrentItem(1) }
                fragment.binding?.btnNext?.setOnClickListener { fragment.binding?.viewPager?.setCurrentItem(1) }
            }
        }
    }
}
