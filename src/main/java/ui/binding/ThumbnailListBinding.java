/*
 * Holds the views of a list screen as final fields: a RecyclerView, grid and list toggle icons,
 * two FrameLayout banner containers, two loading bindings and a nested toolbar binding. It matches
 * PhotoGridBinding except that it has no bannerAdmobContainer, so its constructor takes ten
 * arguments instead of eleven.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarMainMoreBinding;
import loading.LoadingBinding;

public final class ThumbnailListBinding {
    public final FrameLayout bannerAdTop;
    public final FrameLayout bannerAd;
    public final RecyclerView allCamRecycler;
    public final RelativeLayout adLoading1;
    public final ToolbarMainMoreBinding toolbarMainMore;
    public final ImageView gridType;
    public final ImageView listType;
    public final LoadingBinding bannerLoadingTop;
    public final LoadingBinding bannerLoading;

    /**
     * Same-typed arguments are told apart only by order: the first FrameLayout is bannerAd, the
     * second bannerAdTop. The first LoadingBinding is bannerLoading and the first ImageView is
     * gridType.
     */
    public ThumbnailListBinding(RelativeLayout rootView, RelativeLayout adLoading1, RecyclerView allCamRecycler, FrameLayout bannerAd, FrameLayout bannerAdTop, LoadingBinding bannerLoading, LoadingBinding bannerLoadingTop, ImageView gridType, ImageView listType, ToolbarMainMoreBinding toolbarMainMore) {
        // rootView is not stored. adLoading1 comes from the second argument, and every other field
        // comes from the parameter of the same name.
        this.adLoading1 = adLoading1;
        this.allCamRecycler = allCamRecycler;
        this.bannerAd = bannerAd;
        this.bannerAdTop = bannerAdTop;
        this.bannerLoading = bannerLoading;
        this.bannerLoadingTop = bannerLoadingTop;
        this.gridType = gridType;
        this.listType = listType;
        this.toolbarMainMore = toolbarMainMore;
    }
}
