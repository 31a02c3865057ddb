/*
 * Load callbacks for the OnboardThree banner slot. A success attaches the static
 * BannerAdLoader.onboardThreeBanner and shows the container. A failure collapses both views. No ad
 * is owned here and no state is kept.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The constructor values are public vals, so callers can read the container and placeholder back
 * from the listener.
 */
class OnboardThreeBannerAdListener(val container: FrameLayout,
                                   val placeholderView: ConstraintLayout,
                                   val mediator:BannerAdLoader): AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Only the error's text is kept, in the log.
        Log.d("BannerMediation",adError.toString())
        // A failed load hides the placeholder and the slot alike, so nothing empty stays on
        // screen.
        placeholderView.visibility = View.GONE
        container.visibility = View.GONE
        Log.d("BannerMediation", "onAdFailedToLoad")
    }

    override fun onAdLoaded() {
        // Clearing first detaches the banner if it is already shown here, because adding a view
        // that still has a parent throws.
        container.removeAllViews()
        // Read from a static field, so each load in this slot attaches the same banner object.
        container.addView(BannerAdLoader.onboardThreeBanner)
        placeholderView.visibility = View.GONE
        container.visibility = View.VISIBLE
        Log.d("BannerMediation", "onAdLoaded")
    }
}
