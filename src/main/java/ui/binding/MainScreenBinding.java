/*
 * Holds the views of a dashboard screen: seven RelativeLayout tiles, three FrameLayout containers,
 * two small native-loading bindings, a banner loading binding and a toolbar binding. Every field
 * is final and is set once by the constructor, which takes each one directly and does no lookup.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import loading.LoadingBinding;

import map.ToolbarMainBinding;

public final class MainScreenBinding {
    /**
     * These container fields are declared in a different order from the constructor arguments, and
     * callers must follow the argument order.
     */
    public final FrameLayout applovinNativeContainer2holder;
    public final NativeLoadingSmallBinding nativeLoadingSmallTwo;
    public final FrameLayout bannerAd;
    public final FrameLayout applovinNativeContainer1holder;
    public final ToolbarMainBinding toolbarMain;
    public final RelativeLayout dashLiveEarthCam;
    public final RelativeLayout dashLiveCam;
    public final RelativeLayout dash360Cam;
    public final RelativeLayout dashWeatherMap;
    public final RelativeLayout dashTripPlanner;
    public final RelativeLayout dashFamous;
    public final RelativeLayout dashEarthMap;
    /**
     * bannerLoading is the only LoadingBinding argument, so unlike the other same-typed groups its
     * position cannot be confused.
     */
    public final LoadingBinding bannerLoading;
    public final NativeLoadingSmallBinding nativeLoadingSmall;

    /**
     * Takes no root view. The three FrameLayouts become applovinNativeContainer1holder, applovinNativeContainer2holder and bannerAd in
     * order. The seven RelativeLayouts become dash360Cam to dashWeatherMap, and the two NativeLoadingSmallBindings
     * become nativeLoadingSmall then nativeLoadingSmallTwo. Same-typed arguments are told apart only by position.
     */
    public MainScreenBinding(FrameLayout applovinNativeContainer1holder, FrameLayout applovinNativeContainer2holder, FrameLayout bannerAd, LoadingBinding bannerLoading, RelativeLayout dash360Cam, RelativeLayout dashEarthMap, RelativeLayout dashFamous, RelativeLayout dashLiveCam, RelativeLayout dashLiveEarthCam, RelativeLayout dashTripPlanner, RelativeLayout dashWeatherMap, NativeLoadingSmallBinding nativeLoadingSmall, NativeLoadingSmallBinding nativeLoadingSmallTwo, ToolbarMainBinding toolbarMain) {
        // Assignments follow parameter names rather than argument order, so the order of these
        // lines has no effect. Each final field must still be assigned exactly once here, or the
        // class does not compile.
        this.applovinNativeContainer2holder = applovinNativeContainer2holder;
        this.bannerAd = bannerAd;
        this.bannerLoading = bannerLoading;
        this.dash360Cam = dash360Cam;
        this.dashEarthMap = dashEarthMap;
        this.dashFamous = dashFamous;
        this.dashLiveCam = dashLiveCam;
        this.dashLiveEarthCam = dashLiveEarthCam;
        this.dashTripPlanner = dashTripPlanner;
        this.dashWeatherMap = dashWeatherMap;
        this.nativeLoadingSmall = nativeLoadingSmall;
        this.nativeLoadingSmallTwo = nativeLoadingSmallTwo;
        this.toolbarMain = toolbarMain;
        this.applovinNativeContainer1holder = applovinNativeContainer1holder;
    }
}
