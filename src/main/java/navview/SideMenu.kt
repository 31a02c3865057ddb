/*
 * Singleton that opens the drawer destination from any trip screen once a host activity has been
 * set.
 */
package navview

import android.app.Activity
import androidx.navigation.Navigation
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R

/** The trip screens' menu button: opens the side menu (the graph's drawerFragment) over the screen in front of [host]. */
object SideMenu {
    /** The activity that hosts the navigation graph (MainActivity sets itself). */
    @JvmField
    var host: Activity? = null

    /**
     * Does nothing while host is null. Otherwise it asks the host's nav_host_fragment controller
     * to navigate to drawerFragment, which the controller pushes onto its back stack.
     */
    fun openSideMenu() {
        host?.let { Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.drawerFragment) }
    }
}
