/*
 * Makes a second attempt to show the interstitial kept in InterstitialAdManager.interstitialAd,
 * and is posted by ShowInterstitialWhenReady two seconds after its first check found no ad. With
 * an ad present it hides the loading view, attaches an InterstitialShowCallback, raises the
 * isAdShowing flag and shows the ad. With none it hides the loading view, requests a new ad and
 * hands control back through onAdFinished right away.
 */
package ads2;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp;

import kotlin.jvm.internal.Intrinsics;

public final class ShowInterstitialRetry implements Runnable {
    public final View loadingLayout;

    public final Activity activity;

    public final String value;

    public final InterstitialAdManager.AdActionListener interstitialCallback;

    public final String placement;

    public ShowInterstitialRetry(View loadingLayout, Activity activity, String value, InterstitialAdManager.AdActionListener interstitialCallback, String placement) {
        this.loadingLayout = loadingLayout;
        this.activity = activity;
        this.value = value;
        this.interstitialCallback = interstitialCallback;
        this.placement = placement;
    }

    @Override
    public final void run() {
        // Each check throws NullPointerException on a null field before any view is touched.
        Intrinsics.checkNotNullParameter(loadingLayout, "$loadingLayout");

        Intrinsics.checkNotNullParameter(activity, "$activity");

        Intrinsics.checkNotNullParameter(value, "$value");

        Intrinsics.checkNotNullParameter(interstitialCallback, "$interstitialCallback");

        Intrinsics.checkNotNullParameter(placement, "$placement");

        if (InterstitialAdManager.interstitialAd != null) {
            loadingLayout.setVisibility(View.GONE);

            // The shared field is read again into a local, so the null test and show() use one
            // snapshot; the inner else runs only if the field was cleared between the two reads.
            InterstitialAd interstitialAd = InterstitialAdManager.interstitialAd;
            if (interstitialAd != null) {
                // The content callback is attached before show(), so no event of the show is missed.
                interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(activity,
                        interstitialCallback,
                        placement,
                        value));
                InterstitialAdManager.isAdShowing = true;
                interstitialAd.show(activity);
            } else {
                interstitialCallback.onAdFinished(value);
            }
        } else {
            // Still no ad: request a new one and continue without showing
            loadingLayout.setVisibility(View.GONE);

            // The dashboard preference is the ad unit id the loader gets.
            String adUnitId = String.valueOf(MyApp.PrefHelperAccessor.getPrefHelper().getDashboardInt());

            // loadAd is not awaited: onAdFinished follows at once, so this run never shows the ad
            // it requests.
            InterstitialAdManager.InterstitialLoader.INSTANCE.loadAd(activity, adUnitId, placement);
            interstitialCallback.onAdFinished(value);
        }
    }
}
