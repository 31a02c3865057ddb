/*
 * Shows the shared interstitial at once, with no wait or retry, after hiding the loading view and
 * stamping AdTimer.startTime. With an ad present it attaches an InterstitialShowCallback carrying
 * the activity, listener, placement and value, sets isAdShowing and shows the ad. With no ad it
 * calls onAdFinished(value) so the caller continues.
 */
package ads2;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class ShowInterstitialRunnable implements Runnable {
    public final View loadingLayout;

    public final Activity activity;

    public final String value;

    public final InterstitialAdManager.AdActionListener interstitialCallback;

    public final String placement;

    /**
     * The loading view arrives as a ViewGroup but is kept as a plain View, since only its
     * visibility is changed.
     */
    public ShowInterstitialRunnable(ViewGroup loadingLayout, Activity activity, String value, InterstitialAdManager.AdActionListener interstitialCallback, String placement) {
        this.loadingLayout = loadingLayout;
        this.activity = activity;
        this.value = value;
        this.interstitialCallback = interstitialCallback;
        this.placement = placement;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(loadingLayout, "$loadingLayout");

        Intrinsics.checkNotNullParameter(activity, "$activity");

        Intrinsics.checkNotNullParameter(value, "$value");

        Intrinsics.checkNotNullParameter(interstitialCallback, "$interstitialCallback");

        Intrinsics.checkNotNullParameter(placement, "$placement");

        // elapsedRealtime is a monotonic clock, so the stamp is unaffected by wall-clock changes;
        // it is set even when no ad ends up shown.
        AdTimer.startTime = SystemClock.elapsedRealtime();
        loadingLayout.setVisibility(View.GONE);
        Log.d("12345", "showInterstitialAdFragment != null");

        InterstitialAd interstitialAd = InterstitialAdManager.interstitialAd;
        if (interstitialAd != null) {
            // The content callback is attached before show(), so no event of the show is missed.
            interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(activity,
                    interstitialCallback,
                    placement,
                    value));
            // The flag is raised before show(), so it is already true while the ad call runs.
            InterstitialAdManager.isAdShowing = true;
            interstitialAd.show(activity);
        } else {
            interstitialCallback.onAdFinished(value);
        }
    }
}
