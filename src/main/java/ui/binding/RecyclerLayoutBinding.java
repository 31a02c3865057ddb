package ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarTripBinding;

public final class RecyclerLayoutBinding {
    public final FrameLayout bannerFrame;
    public final RelativeLayout contentLayout;
    public final ToolbarTripBinding adContainer;

    public final RecyclerView recyclerView;

    /**
     * Holds views passed in by the caller, with no lookup here. The RelativeLayout named
     * linearLayout becomes contentLayout.
     */
    public RecyclerLayoutBinding(RelativeLayout rootView, RelativeLayout linearLayout, FrameLayout frameLayout, RecyclerView recyclerView, ToolbarTripBinding adContainer) {
        this.contentLayout = linearLayout;
        this.bannerFrame = frameLayout;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
    }
}
