/*
 * Supplies the three onboarding pages to a ViewPager2. FragmentStateAdapter asks for a fragment by
 * position as pages are needed, and positions 0, 1 and 2 map to the first, second and third page.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val tag: String = "ViewPagerAdapter"
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return OnBoardingOneFragment()
            }

            1 -> {
                return OnboardTwoFragment()
            }

            2 -> {
                return OnboardingThreeFragment()
            }

            else -> {
                // Any other position falls back to the first page.
                return OnBoardingOneFragment()
            }
        }
    }

}
