package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarMainMoreBinding;
import loading.LoadingBinding;

public final class GalleryBinding {
    public final FrameLayout leftFrame;
    public final ToolbarMainMoreBinding adLoading;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final FrameLayout rightFrame;
    public final FrameLayout topFrame;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LoadingBinding secondThumbState;
    public final LoadingBinding firstThumbState;

    /**
     * Takes arguments in the same order as PhotoGridBinding. The FrameLayouts become topFrame,
     * leftFrame and rightFrame. The LoadingBindings become the first then second thumb state, and
     * the ImageViews the left then right icon.
     */
    public GalleryBinding(RelativeLayout rootView2, RelativeLayout linearLayout, RecyclerView recyclerView2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, LoadingBinding loadingBinding, LoadingBinding loadingBinding2, ImageView imageView, ImageView imageView2, ToolbarMainMoreBinding adLoading2) {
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
