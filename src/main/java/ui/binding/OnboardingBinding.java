/*
 * Holds the ad views of one onboarding page: a banner frame with its LoadingBinding placeholder,
 * plus four frames named frame, frameLarge, viewId and viewIdLarge. All of them come from
 * constructor arguments and nothing is looked up, so the one class serves all three page layouts.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import loading.LoadingBinding;

/** The views of an onboarding page (layouts fragment_one, fragment_two, fragment_three). */
public final class OnboardingBinding {
    public final FrameLayout bannerAd;
    public final LoadingBinding bannerLoading;
    public final FrameLayout frame;
    public final FrameLayout frameLarge;
    public final FrameLayout viewId;
    public final FrameLayout viewIdLarge;

    public OnboardingBinding(ConstraintLayout rootView, FrameLayout bannerAd, LoadingBinding bannerLoading, FrameLayout frame, FrameLayout frameLarge, FrameLayout viewId, FrameLayout viewIdLarge) {
        this.bannerAd = bannerAd;
        this.bannerLoading = bannerLoading;
        this.frame = frame;
        this.frameLarge = frameLarge;
        this.viewId = viewId;
        this.viewIdLarge = viewIdLarge;
    }
}
