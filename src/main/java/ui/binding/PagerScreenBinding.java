/*
 * Holds the views of a screen built around a ViewPager2 as final fields set once by the
 * constructor. Alongside the pager it holds a dots indicator, a next button with its label, a skip
 * text and animation, several FrameLayout containers and a banner loading binding.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.dotIndicator.DotsIndicator;

import loading.LoadingBinding;

public final class PagerScreenBinding {
    public final LottieAnimationView skipAnimation;
    public final FrameLayout viewId;
    public final FrameLayout viewIdLarge;
    public final TextView btnNextText;
    public final TextView skip;
    public final FrameLayout bannerAd;
    public final ImageView btnNext;
    public final FrameLayout frame;
    public final DotsIndicator dotLayout;
    public final ViewPager2 viewPager;
    public final FrameLayout frameLarge;
    public final LoadingBinding bannerLoading;

    /**
     * The rootView argument is not stored. The five FrameLayouts arrive as bannerAd, frame,
     * frameLarge, viewId and viewIdLarge, and the two TextViews as btnNextText then skip; each
     * group is told apart only by position.
     */
    public PagerScreenBinding(RelativeLayout rootView, FrameLayout bannerAd, LoadingBinding bannerLoading, ImageView btnNext, TextView btnNextText, DotsIndicator dotLayout, FrameLayout frame, FrameLayout frameLarge, TextView skip, LottieAnimationView skipAnimation, ViewPager2 viewPager, FrameLayout viewId, FrameLayout viewIdLarge) {
        this.bannerAd = bannerAd;
        this.bannerLoading = bannerLoading;
        this.btnNext = btnNext;
        this.btnNextText = btnNextText;
        this.dotLayout = dotLayout;
        this.frame = frame;
        this.frameLarge = frameLarge;
        this.skip = skip;
        this.skipAnimation = skipAnimation;
        this.viewPager = viewPager;
        this.viewId = viewId;
        this.viewIdLarge = viewIdLarge;
    }
}
