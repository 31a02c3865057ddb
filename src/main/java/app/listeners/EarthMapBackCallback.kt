/*
 * Handles back presses on EarthMapActivity. It logs an analytics event and records "onBackPressed"
 * as the pending action. It then either clears a non-empty search box or hands control to
 * activity.handlePendingAction.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import android.widget.AutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import app.util.CoreUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.EarthMapActivity

class EarthMapBackCallback(
    private val activity: EarthMapActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.activity)
        val bundle = Bundle()
        // Analytics failures are caught and printed, so logging never stops the back press from
        // being handled.
        try {
            firebaseAnalytics.logEvent("onBackMap_tp", bundle)
            Log.d("tp_event_1", "onBackMap_tp")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.pendingAction = "onBackPressed"

        val searchText = (activity.binding?.searchToolbar?.editText as AutoCompleteTextView?)?.text
        // A null binding, toolbar or text counts as empty, so the press reaches the when block.
        // Clearing the text leaves pendingAction set but skips handlePendingAction.
        if (searchText?.isNotEmpty() == true) {
            searchText.clear()
        } else {
            // Ordinals 0, 1 and 2 all lead to the same call. Any other ordinal does nothing.
            // checkPremiumMode's 1, 2 and 3 are its mode's ordinal plus one.
            when (CoreUtils.checkPremiumMode() - 1) {
                2 -> activity.handlePendingAction()
                0 -> activity.handlePendingAction()
                1 -> activity.handlePendingAction()
            }
        }
    }

}
