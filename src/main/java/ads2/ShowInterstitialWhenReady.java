/*
 * First step of a show that waits for the shared interstitial to be loaded. If
 * InterstitialAdManager.interstitialAd is set, it hides the loading view and shows the ad through
 * an InterstitialShowCallback, with isAdShowing raised first. If it is not set, it posts a
 * ShowInterstitialRetry with the same five values to the main thread, which checks once more and
 * then gives up.
 */
package ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class ShowInterstitialWhenReady implements Runnable {
    public final View loadingLayout;

    public final Activity activity;

    public final String value;

    public final InterstitialAdManager.AdActionListener interstitialCallback;

    public final String placement;

    public ShowInterstitialWhenReady(ViewGroup loadingLayout, Activity activity, String value, InterstitialAdManager.AdActionListener interstitialCallback, String placement) {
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

        if (InterstitialAdManager.interstitialAd != null) {
            // The loading view is hidden only here; in the delayed branch it stays visible until
            // the retry runs.
            loadingLayout.setVisibility(View.GONE);

            InterstitialAd interstitialAd = InterstitialAdManager.interstitialAd;
            if (interstitialAd != null) {
                // The callback is attached before show(), so no event of the show is missed.
                interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(activity,
                interstitialCallback,
                placement,
                value));
                InterstitialAdManager.isAdShowing = true;
                interstitialAd.show(activity);
            } else {
                // Reached only if the field was cleared between the two reads; the listener is
                // told the action is done with no ad shown.
                interstitialCallback.onAdFinished(value);
            }
        } else {
            // Ad not loaded yet: try once more after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(new ShowInterstitialRetry(loadingLayout, activity, value, interstitialCallback, placement), 2000L);
        }
    }
}
