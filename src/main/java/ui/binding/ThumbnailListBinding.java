package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarMainMoreBinding;
import loading.LoadingBinding;

public final class ThumbnailListBinding {
    public final FrameLayout footerFrame;
    public final FrameLayout headerFrame;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final ToolbarMainMoreBinding adLoading;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LoadingBinding secondThumbState;
    public final LoadingBinding firstThumbState;

    /**
     * Same-typed arguments are told apart only by order: the first FrameLayout is headerFrame, the
     * second footerFrame. The first LoadingBinding is firstThumbState and the first ImageView is
     * iconLeft.
     */
    public ThumbnailListBinding(RelativeLayout rootView, RelativeLayout linearLayout, RecyclerView recyclerView2, FrameLayout frameLayout, FrameLayout frameLayout2, LoadingBinding loadingBinding, LoadingBinding loadingBinding2, ImageView imageView, ImageView imageView2, ToolbarMainMoreBinding adLoading2) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView2;
        this.headerFrame = frameLayout;
        this.footerFrame = frameLayout2;
        this.firstThumbState = loadingBinding;
        this.secondThumbState = loadingBinding2;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.adLoading = adLoading2;
    }
}
