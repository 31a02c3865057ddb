package ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.AdContainer;

public final class RecyclerLayoutBinding {
    public final FrameLayout bannerFrame;
    public final RelativeLayout contentLayout;
    public final AdContainer adContainer;

    public final RecyclerView recyclerView;

    /**
     * Holds views passed in by the caller, with no lookup here. The RelativeLayout named
     * linearLayout becomes contentLayout.
     */
    public RecyclerLayoutBinding(RelativeLayout rootView, RelativeLayout linearLayout, FrameLayout frameLayout, RecyclerView recyclerView, AdContainer adContainer) {
        this.contentLayout = linearLayout;
        this.bannerFrame = frameLayout;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
    }
}
