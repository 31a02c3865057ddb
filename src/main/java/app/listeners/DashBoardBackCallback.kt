/*
 * Handles back on the dashboard. Nothing happens unless the ad layout is gone. An open pop-up is
 * hidden first. Otherwise back becomes the pending action and a feedback dialog opens.
 */
package app.listeners

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity

class DashBoardBackCallback(
    private val activity: DashBoardActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // A null binding or adLayout makes this comparison false, so the press is consumed
        // silently.
        if (activity.viewBinding?.adLayout?.visibility == View.GONE) {
            val popUpLayout = activity.viewBinding?.popUp
            if (popUpLayout?.root?.visibility == View.VISIBLE) {
                popUpLayout?.root?.visibility = View.GONE
            } else {
                activity.pendingAction = "onBackPressed"
                activity.showFeedbackDialog(activity.activity)
            }
        }
    }
}
