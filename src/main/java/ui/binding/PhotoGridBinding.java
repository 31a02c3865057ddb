/*
 * Holds the views of a list screen as final fields: a RecyclerView, grid and list toggle icons,
 * three FrameLayout banner containers with two loading bindings, and a nested toolbar binding. The
 * constructor takes the same argument types in the same order as GalleryBinding.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarMainMoreBinding;
import loading.LoadingBinding;

public final class PhotoGridBinding {
    public final FrameLayout bannerAdTop;
    public final RecyclerView allCamRecycler;
    public final RelativeLayout adLoading1;
    public final FrameLayout bannerAdmobContainer;
    public final ToolbarMainMoreBinding toolbarMainMore;
    public final ImageView gridType;
    public final ImageView listType;
    public final LoadingBinding bannerLoadingTop;
    public final FrameLayout bannerAd;
    public final LoadingBinding bannerLoading;

    /**
     * The three FrameLayouts map in order to bannerAd, bannerAdTop and bannerAdmobContainer. The
     * LoadingBindings map to bannerLoading then bannerLoadingTop, and the ImageViews to gridType
     * then listType. Order alone decides where each view lands.
     */
    public PhotoGridBinding(RelativeLayout rootView, RelativeLayout adLoading1, RecyclerView allCamRecycler, FrameLayout bannerAd, FrameLayout bannerAdTop, FrameLayout bannerAdmobContainer, LoadingBinding bannerLoading, LoadingBinding bannerLoadingTop, ImageView gridType, ImageView listType, ToolbarMainMoreBinding toolbarMainMore) {
        // Each field is set from the parameter of the same name. rootView, the first argument, is
        // dropped, and adLoading1 is the second RelativeLayout, not the root.
        this.adLoading1 = adLoading1;
        this.allCamRecycler = allCamRecycler;
        this.bannerAd = bannerAd;
        this.bannerAdTop = bannerAdTop;
        this.bannerAdmobContainer = bannerAdmobContainer;
        this.bannerLoading = bannerLoading;
        this.bannerLoadingTop = bannerLoadingTop;
        this.gridType = gridType;
        this.listType = listType;
        this.toolbarMainMore = toolbarMainMore;
    }
}
