package ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the cached interstitial if one is ready. Otherwise it posts a single ShowInterstitialRetry
 * to the main looper after 2000 ms.
 */
public final class ShowInterstitialWhenReady implements Runnable {
    public final View loadingLayout;

    public final Activity activity;

    public final String value;

    public final InterstitialAdManager.AdActionListener interstitialCallback;

    public final String adType;

    public ShowInterstitialWhenReady(ViewGroup loadingLayout, Activity activity, String value, InterstitialAdManager.AdActionListener intersCallBack, String type) {
        this.loadingLayout = loadingLayout;
        this.activity = activity;
        this.value = value;
        this.interstitialCallback = intersCallBack;
        this.adType = type;
    }

    @Override
    public final void run() {
        View $loadingLayout = this.loadingLayout;

        Activity $activity = this.activity;

        String $value = this.value;

        InterstitialAdManager.AdActionListener $intersCallBack = this.interstitialCallback;

        String $type = this.adType;

        // The arguments are checked up front, so a null fails here rather than inside the delayed
        // retry.
        Intrinsics.checkNotNullParameter($loadingLayout, "$loadingLayout");

        Intrinsics.checkNotNullParameter($activity, "$activity");

        Intrinsics.checkNotNullParameter($value, "$value");

        Intrinsics.checkNotNullParameter($intersCallBack, "$intersCallBack");

        Intrinsics.checkNotNullParameter($type, "$type");

        // The loading view is hidden only on this branch. On the retry path it stays visible for
        // the 2-second wait.
        if (InterstitialAdManager.interstitialAd != null) {
            $loadingLayout.setVisibility(View.GONE);

            InterstitialAd showInterstitialAdFragment1 = InterstitialAdManager.interstitialAd;
            // The outer check already passed, so this else branch runs only if the field became
            // null between the two reads.
            if (showInterstitialAdFragment1 != null) {
                // The callback is attached before show(), so no event of the show is missed.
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
            // Ad not loaded yet: try once more after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(new ShowInterstitialRetry($loadingLayout, $activity, $value, $intersCallBack, $type), 2000L);
        }
    }
}
