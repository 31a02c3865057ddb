/*
 * Load callbacks for the OnboardTwo banner slot. On success the static
 * BannerAdLoader.onboardTwoBanner goes into the container and the container is shown. On failure
 * both views collapse. The listener keeps no ad and no state.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Public vals, so the container and placeholder can be read back from the listener.
 */
class OnboardTwoBannerAdListener(val container: FrameLayout,
                                 val placeholderView: ConstraintLayout,
                                 val mediator:BannerAdLoader): AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // The error is only logged.
        Log.d("BannerMediation",adError.toString())
        // On failure nothing is shown, so the placeholder and the container both go.
        placeholderView.visibility = View.GONE
        container.visibility = View.GONE
        Log.d("BannerMediation", "onAdFailedToLoad")
    }

    override fun onAdLoaded() {
        // Emptying the container first lets a repeat load re-add the same banner without the
        // parent-already-set exception.
        container.removeAllViews()
        // The same static banner object is attached on every load in this slot.
        container.addView(BannerAdLoader.onboardTwoBanner)
        placeholderView.visibility = View.GONE
        container.visibility = View.VISIBLE
        Log.d("BannerMediation", "onAdLoaded")
    }
}
