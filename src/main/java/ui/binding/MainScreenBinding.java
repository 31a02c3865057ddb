package ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import loading.LoadingBinding;

import map.MapPanel;

public final class MainScreenBinding {
    public final FrameLayout bodyFrame;
    public final AdBannerBinding bottomPanel;
    public final FrameLayout footerFrame;
    public final FrameLayout headerFrame;
    public final MapPanel mapPanel;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowSeven;
    public final RelativeLayout rowSix;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowTwo;
    public final LoadingBinding stateView;
    public final AdBannerBinding topPanel;

    /**
     * Takes no root view. The three FrameLayouts become headerFrame, bodyFrame and footerFrame in
     * order. The seven RelativeLayouts become rowOne to rowSeven, and the two AdBannerBindings
     * become topPanel then bottomPanel. Same-typed arguments are told apart only by position.
     */
    public MainScreenBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, LoadingBinding loadingBinding, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, AdBannerBinding adBannerBinding, AdBannerBinding adBannerBinding2, MapPanel mapPanel2) {
        this.bodyFrame = frameLayout2;
        this.footerFrame = frameLayout3;
        this.stateView = loadingBinding;
        this.rowOne = relativeLayout;
        this.rowTwo = relativeLayout2;
        this.rowThree = relativeLayout3;
        this.rowFour = relativeLayout4;
        this.rowFive = relativeLayout5;
        this.rowSix = relativeLayout6;
        this.rowSeven = relativeLayout7;
        this.topPanel = adBannerBinding;
        this.bottomPanel = adBannerBinding2;
        this.mapPanel = mapPanel2;
        this.headerFrame = frameLayout;
    }
}
