package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarMainMoreBinding;
import loading.LoadingBinding;

public final class ThumbnailGridBinding {
    public final FrameLayout bottomFrame;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final FrameLayout sideFrame;
    public final ToolbarMainMoreBinding adLoading;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LoadingBinding secondThumbState;
    public final FrameLayout thumbFrame;
    public final LoadingBinding firstThumbState;

    /**
     * The three FrameLayouts are taken in order as thumbFrame, sideFrame and bottomFrame, and the
     * two LoadingBindings as firstThumbState then secondThumbState. Swapping same-typed arguments
     * still compiles but wires the wrong view.
     */
    public ThumbnailGridBinding(RelativeLayout rootView, RelativeLayout linearLayout, RecyclerView recyclerView2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, LoadingBinding loadingBinding, LoadingBinding loadingBinding2, ImageView imageView, ImageView imageView2, ToolbarMainMoreBinding adLoading2) {
        // rootLayout comes from the second argument, not from rootView.
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView2;
        this.thumbFrame = frameLayout;
        this.sideFrame = frameLayout2;
        this.bottomFrame = frameLayout3;
        this.firstThumbState = loadingBinding;
        this.secondThumbState = loadingBinding2;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.adLoading = adLoading2;
    }
}
