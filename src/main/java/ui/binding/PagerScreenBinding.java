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
    public final LottieAnimationView animation;
    public final FrameLayout bottomLeftFrame;
    public final FrameLayout bottomRightFrame;
    public final TextView captionText;
    public final TextView counterText;
    public final FrameLayout headerFrame;
    public final ImageView heroImage;
    public final FrameLayout leftFrame;
    public final DotsIndicator pageIndicator;
    public final ViewPager2 pager;
    public final FrameLayout rightFrame;
    public final LoadingBinding stateView;

    /**
     * Filled by position: the FrameLayout named relativeLayout becomes headerFrame. The four later
     * FrameLayouts become leftFrame, rightFrame, bottomLeftFrame and bottomRightFrame. The
     * TextView named circle becomes counterText, and the ViewPager2 named cTitle becomes pager.
     */
    public PagerScreenBinding(RelativeLayout rootView, FrameLayout relativeLayout, LoadingBinding loadingBinding, ImageView imageView, TextView textView, DotsIndicator dotsIndicator, FrameLayout frameLayout, FrameLayout cContainer2, TextView circle, LottieAnimationView animation2, ViewPager2 cTitle, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        this.headerFrame = relativeLayout;
        this.stateView = loadingBinding;
        this.heroImage = imageView;
        this.captionText = textView;
        this.pageIndicator = dotsIndicator;
        this.leftFrame = frameLayout;
        this.rightFrame = cContainer2;
        this.counterText = circle;
        this.animation = animation2;
        this.pager = cTitle;
        this.bottomLeftFrame = frameLayout2;
        this.bottomRightFrame = frameLayout3;
    }
}
