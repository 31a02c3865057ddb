package app.listeners

import androidx.activity.OnBackPressedCallback
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DrawerFragment
import navigation.NavControllerFinder
import ui.ColorConstants

class DrawerBackCallback(
    private val fragment: DrawerFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Nothing happens unless both h0() and k0() return true.
        if (fragment.h0() && fragment.k0()) {
            // Navigation errors are printed; the back press is still consumed.
            try {
                val currentDestination =
                    NavControllerFinder.findNavController(fragment).currentDestination
                val destinationResId = R.id.drawerFragment
                // Navigates up only when the current destination is drawerFragment; elsewhere the
                // back press has no effect.
                if (currentDestination != null && currentDestination.id == destinationResId) {
                    fragment.W?.let { view ->
                        ColorConstants.findNavController(view).navigateUp()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
