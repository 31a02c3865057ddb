package app.listeners

import androidx.activity.OnBackPressedCallback
import ads2.InterstitialAdManager
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity

class BookingBackCallback(
    private val activity: BookingActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Set first so every branch below, including the catch, sees the back as pending.
        activity.pendingAction = "onBackPressed"
        val backSetting = MyApp.prefHelper.dashboardTripPlannerControl
        // Purchased users and every setting except 2 run the back action immediately.
        if (!BaseActivity.prefHelper.isAppPurchased()) {
            when (backSetting) {
                0 -> {
                    activity.handlePendingAction()
                }

                1 -> {
                    activity.handlePendingAction()
                }

                // With setting 2 an interstitial is tried; its callbacks run the back, and here it
                // runs and loading clears only if that call throws.
                2 -> {
                    try {
                        // A null binding or adLoading throws at !! and takes the catch path.
                        InterstitialAdManager.showAd(
                            activity.activity,
                            activity.binding?.adLoading!!,
                            activity,
                            "",
                            BaseActivity.prefHelper.dashboardInt.toString(),
                            "other",
                            BaseActivity.prefHelper.isDashboardIntLoading
                        )
                    } catch (e: Exception) {
                        activity.handlePendingAction()
                        activity.viewModel?.setLoading(false)
                        e.printStackTrace()
                    }
                }

                else -> activity.handlePendingAction()
            }
        } else {
            activity.handlePendingAction()
        }
    }
}
