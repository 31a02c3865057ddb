package app.listeners

import androidx.activity.OnBackPressedCallback
import ads2.AdTimer
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity

class BookingBackCallback(
    private val activity: BookingActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Set first so every branch below, including the catch, sees the back as pending.
        activity.pendingAction = "onBackPressed"
        val backSetting = MyApp.prefHelper.backState
        // Purchased users and every backState except 2 run the back action immediately.
        if (!BaseActivity.adHelper.isPurchased) {
            when (backSetting) {
                0 -> {
                    activity.handlePendingAction()
                }

                1 -> {
                    activity.handlePendingAction()
                }

                // With backState 2 a banner load is tried; the back runs here and loading clears
                // only if that call throws.
                2 -> {
                    try {
                        // A null binding or contentLayout throws at !! and takes the catch path.
                        AdTimer.AdBannerLoader.loadBanner(
                            activity.activity,
                            activity.binding?.contentLayout!!,
                            activity,
                            "",
                            BaseActivity.adHelper.adKey.toString(),
                            "other",
                            BaseActivity.adHelper.isBannerEnabled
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
