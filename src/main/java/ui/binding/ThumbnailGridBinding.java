package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarMainMoreBinding;
import loading.LoadingBinding;

public final class ThumbnailGridBinding {
    public final FrameLayout bannerAdmobContainer;
    public final RecyclerView allCamRecycler;
    public final RelativeLayout adLoading1;
    public final FrameLayout bannerAdTop;
    public final ToolbarMainMoreBinding toolbarMain360;
    public final ImageView gridType;
    public final ImageView listType;
    public final LoadingBinding bannerLoadingTop;
    public final FrameLayout bannerAd;
    public final LoadingBinding bannerLoading;

    /**
     * The three FrameLayouts are taken in order as bannerAd, bannerAdTop and bannerAdmobContainer, and the
     * two LoadingBindings as bannerLoading then bannerLoadingTop. Swapping same-typed arguments
     * still compiles but wires the wrong view.
     */
    public ThumbnailGridBinding(RelativeLayout rootView, RelativeLayout adLoading1, RecyclerView allCamRecycler, FrameLayout bannerAd, FrameLayout bannerAdTop, FrameLayout bannerAdmobContainer, LoadingBinding bannerLoading, LoadingBinding bannerLoadingTop, ImageView gridType, ImageView listType, ToolbarMainMoreBinding toolbarMain360) {
        // adLoading1 comes from the second argument, not from rootView.
        this.adLoading1 = adLoading1;
        this.allCamRecycler = allCamRecycler;
        this.bannerAd = bannerAd;
        this.bannerAdTop = bannerAdTop;
        this.bannerAdmobContainer = bannerAdmobContainer;
        this.bannerLoading = bannerLoading;
        this.bannerLoadingTop = bannerLoadingTop;
        this.gridType = gridType;
        this.listType = listType;
        this.toolbarMain360 = toolbarMain360;
    }
}
