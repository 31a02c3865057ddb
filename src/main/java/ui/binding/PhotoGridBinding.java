package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarMainMoreBinding;
import loading.LoadingBinding;

public final class PhotoGridBinding {
    public final FrameLayout leftFrame;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final FrameLayout rightFrame;
    public final ToolbarMainMoreBinding adLoading;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LoadingBinding secondThumbState;
    public final FrameLayout topFrame;
    public final LoadingBinding firstThumbState;

    /**
     * The three FrameLayouts map in order to topFrame, leftFrame and rightFrame. The
     * LoadingBindings map to firstThumbState then secondThumbState, and the ImageViews to iconLeft
     * then iconRight. Order alone decides where each view lands.
     */
    public PhotoGridBinding(RelativeLayout rootView, RelativeLayout linearLayout, RecyclerView recyclerView2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, LoadingBinding loadingBinding, LoadingBinding loadingBinding2, ImageView imageView, ImageView imageView2, ToolbarMainMoreBinding adLoading2) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView2;
        this.topFrame = frameLayout;
        this.leftFrame = frameLayout2;
        this.rightFrame = frameLayout3;
        this.firstThumbState = loadingBinding;
        this.secondThumbState = loadingBinding2;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.adLoading = adLoading2;
    }
}
