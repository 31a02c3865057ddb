/*
 * Shows a collapsible banner AdView in its host FrameLayout once it loads, or hides both the host
 * and its placeholder layout when loading fails. Either outcome hides the placeholder, and only a
 * successful load makes the container visible.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class CollapsibleBannerAdListener(val container: FrameLayout,
                                  val adView:AdView,
                                  val placeholderView: ConstraintLayout,
                                  val mediator:BannerAdLoader): AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("BannerMediation",adError.toString())
        placeholderView.visibility = View.GONE
        container.visibility = View.GONE
        Log.d("BannerMediation", "onAdFailedToLoadCollapsible")
    }

    override fun onAdLoaded() {
        // Clearing the container first means it holds only this AdView. It also stops addView from
        // throwing when a repeat load finds the AdView still attached from an earlier callback.
        container.removeAllViews()

        container.addView(adView)
        // The loaded AdView is also kept in BannerAdLoader.collapsibleBanner, and only a successful load
        // stores it.
        BannerAdLoader.collapsibleBanner = adView

        placeholderView.visibility = View.GONE
        container.visibility = View.VISIBLE
        Log.d("BannerMediation", "onAdLoadedCollapsible")
    }
}
