/*
 * Holds the views of a list screen as final fields set once by the constructor: a RecyclerView,
 * grid and list toggle icons, three FrameLayout banner containers with loading bindings, and a
 * nested toolbar binding. The rootView argument is accepted but not stored.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarMainMoreBinding;
import loading.LoadingBinding;

public final class GalleryBinding {
    public final FrameLayout bannerAdTop;
    public final ToolbarMainMoreBinding toolbarMainMore;
    public final RecyclerView allCamRecycler;
    public final RelativeLayout adLoading1;
    public final FrameLayout bannerAdmobContainer;
    public final FrameLayout bannerAd;
    public final ImageView gridType;
    public final ImageView listType;
    /**
     * The two loading fields are nested bindings, not views, and they come from the seventh and
     * eighth arguments in the reverse of their declaration order here.
     */
    public final LoadingBinding bannerLoadingTop;
    public final LoadingBinding bannerLoading;

    /**
     * Takes arguments in the same order as PhotoGridBinding. The FrameLayouts become bannerAd,
     * bannerAdTop and bannerAdmobContainer. The LoadingBindings become bannerLoading then bannerLoadingTop likewise by order, and
     * the ImageViews become gridType and then listType.
     */
    public GalleryBinding(RelativeLayout rootView, RelativeLayout adLoading1, RecyclerView allCamRecycler, FrameLayout bannerAd, FrameLayout bannerAdTop, FrameLayout bannerAdmobContainer, LoadingBinding bannerLoading, LoadingBinding bannerLoadingTop, ImageView gridType, ImageView listType, ToolbarMainMoreBinding toolbarMainMore) {
        // Each field takes the parameter of the same name. No lookup or null check happens, so a
        // null argument simply leaves that field null.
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
