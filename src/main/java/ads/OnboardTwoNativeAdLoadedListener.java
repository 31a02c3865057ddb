/*
 * Puts each native ad loaded for the OnboardTwo slot on screen and keeps one live ad for that
 * slot. onNativeAdLoaded destroys the ad held in the static NativeAdLoader.cachedAdOnboardTwo and
 * stores the new one there. It then inflates a NativeAdView through NativeAdLoader.inflateAdLayout
 * with the stored layoutType, fills it with populateAdView and makes it the frame's only child.
 * Unlike the secondary and splash listeners, showMedia is whatever the caller passed.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a freshly loaded native ad in the frame layout, destroying the ad it replaces.
 */
public final class OnboardTwoNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader owner;
    public final Activity activity;
    public final int layoutType;
    public final boolean showMedia;
    public final FrameLayout frameLayout;

    /**
     * Unlike the false-only slots, the caller chooses showMedia, and it is passed to populateAdView
     * unchanged.
     */
    public OnboardTwoNativeAdLoadedListener(NativeAdLoader owner, Activity activity, int layoutType, boolean showMedia, FrameLayout frameLayout) {
        this.owner = owner;
        this.activity = activity;
        this.layoutType = layoutType;
        this.showMedia = showMedia;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // All checks run before the cached ad is touched, so a null value throws while the old ad
        // is still alive.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(frameLayout, "$frameLayout");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // cachedAdOnboardTwo is static and shared by every listener of this slot. Destroying the
        // old ad before replacing it keeps at most one live ad.
        NativeAd previousAd = NativeAdLoader.cachedAdOnboardTwo;
        if (previousAd != null) {
            previousAd.destroy();
        }
        NativeAdLoader.cachedAdOnboardTwo = nativeAd;
        // A new view is inflated for every ad rather than reusing the one already in the frame, so
        // listeners sharing this slot's cache can each use their own layoutType.
        NativeAdView view = NativeAdLoader.inflateAdLayout(activity, layoutType);
        NativeAdLoader.populateAdView(nativeAd, view, showMedia);
        // Clearing first leaves the frame holding only the new ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(view);
    }
}
