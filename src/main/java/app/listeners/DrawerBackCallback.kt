/*
 * Drawer back handler that navigates up only while the nav controller's current destination is the
 * drawer itself. Presses at any other destination are consumed with no effect.
 */
package app.listeners

import androidx.activity.OnBackPressedCallback
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DrawerFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

class DrawerBackCallback(
    private val fragment: DrawerFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Nothing happens unless the fragment is both added and resumed.
        if (fragment.isAdded && fragment.isResumed) {
            try {
                val currentDestination =
                    NavHostFragment.findNavController(fragment).currentDestination
                val destinationResId = R.id.drawerFragment
                // A null destination or any other id skips navigation, and a fragment without a
                // view skips it as well.
                if (currentDestination != null && currentDestination.id == destinationResId) {
                    fragment.view?.let { view ->
                        Navigation.findNavController(view).navigateUp()
                    }
                }
            } catch (e: Exception) {
                // Lookup or navigation failures are printed and swallowed.
                e.printStackTrace()
            }
        }
    }
}
