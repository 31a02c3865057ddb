package ads2;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the last attempt, and it never schedules another retry. Either the ad shows now, or a
 * fresh ad is requested and the caller is released without one.
 */
public final class ShowInterstitialRetry implements Runnable {
    public final View loadingLayout;

    public final Activity activity;

    public final String value;

    public final InterstitialAdManager.AdActionListener interstitialCallback;

    public final String adType;

    public ShowInterstitialRetry(View loadingLayout, Activity activity, String value, InterstitialAdManager.AdActionListener interstitialCallback, String type) {
        this.loadingLayout = loadingLayout;
        this.activity = activity;
        this.value = value;
        this.interstitialCallback = interstitialCallback;
        this.adType = type;
    }

    @Override
    public final void run() {
        View $loadingLayout = this.loadingLayout;

        Activity $activity = this.activity;

        String $value = this.value;

        InterstitialAdManager.AdActionListener $intersCallBack = this.interstitialCallback;

        String $type = this.adType;

        Intrinsics.checkNotNullParameter($loadingLayout, "$loadingLayout");

        Intrinsics.checkNotNullParameter($activity, "$activity");

        Intrinsics.checkNotNullParameter($value, "$value");

        Intrinsics.checkNotNullParameter($intersCallBack, "$intersCallBack");

        Intrinsics.checkNotNullParameter($type, "$type");

        // The static field may have been filled during the 2-second delay since
        // ShowInterstitialWhenReady ran.
        if (InterstitialAdManager.interstitialAd != null) {
            $loadingLayout.setVisibility(View.GONE);

            InterstitialAd showInterstitialAdFragment1 = InterstitialAdManager.interstitialAd;
            // This else runs only if the field turns null after the check above.
            if (showInterstitialAdFragment1 != null) {
                // The content callback is attached before show(), so no event of the show is missed.
                showInterstitialAdFragment1.setFullScreenContentCallback(new InterstitialShowCallback($activity,
                        $intersCallBack,
                        $type,
                        $value));
                InterstitialAdManager.isAdShowing = true;
                showInterstitialAdFragment1.show($activity);
            } else {
                $intersCallBack.onAdFinished($value);
            }
        } else {
            // Still no ad: request a new one and continue without showing
            $loadingLayout.setVisibility(View.GONE);

            // The dashboard preference is the ad unit id the loader gets.
            String typeString = String.valueOf(MyApp.PrefHelperAccessor.getPrefHelper().getDashboardInt());

            // The new ad is requested for a later call. onAdFinished follows at once, so nothing
            // is shown on this path.
            InterstitialAdManager.InterstitialLoader.INSTANCE.loadAd($activity, typeString, $type);
            $intersCallBack.onAdFinished($value);
        }
    }
}
