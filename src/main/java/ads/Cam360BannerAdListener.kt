/*
 * Load callbacks for the Cam360 banner slot, which settle its placeholder and container once the
 * banner reports a result. The banner view is not owned here: it is read from the static
 * BannerAdLoader.cam360Banner and only attached to this container.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class Cam360BannerAdListener(
    private val container: FrameLayout,
    private val placeholder: ConstraintLayout,
    private val mediator: BannerAdLoader,
) : AdListener() {
    /**
     * The placeholder is hidden on both outcomes; the container shows only after a load.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // The error is only logged; nothing here retries the load.
        Log.d("BannerMediation", "$adError")
        placeholder.visibility = View.GONE
        container.visibility = View.GONE
        Log.d("BannerMediation", "onAdFailedToLoad")
    }

    override fun onAdLoaded() {
        // addView throws if the banner already has a parent, so this container is cleared first in
        // case a repeated load finds it still attached here.
        container.removeAllViews()
        container.addView(BannerAdLoader.cam360Banner)
        placeholder.visibility = View.GONE
        container.visibility = View.VISIBLE
        // This message differs from the plain onAdLoaded used by the other banner listeners, so
        // loads in this slot stand out in the BannerMediation log.
        Log.d("BannerMediation", "onAdLoadedCam")
    }
}
