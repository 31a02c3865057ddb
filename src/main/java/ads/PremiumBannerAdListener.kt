/*
 * Shows the shared BannerAdLoader.premiumCamBanner in a host FrameLayout when a load succeeds, or
 * hides the host and its placeholder when it fails. This listener takes no AdView, so it relies on
 * that shared field already holding the view being loaded.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class PremiumBannerAdListener(val container: FrameLayout,
                              val placeholderView: ConstraintLayout,
                              val mediator:BannerAdLoader): AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("BannerMediation",adError.toString())
        placeholderView.visibility = View.GONE
        container.visibility = View.GONE
        Log.d("BannerMediation", "onAdFailedToLoadPremium")
    }

    override fun onAdLoaded() {
        // Clearing the container first avoids adding a view that is still its child from an
        // earlier load.
        container.removeAllViews()
        container.addView(BannerAdLoader.premiumCamBanner)
        placeholderView.visibility = View.GONE
        container.visibility = View.VISIBLE
        Log.d("BannerMediation", "onAdLoadedPremium")
    }
}
