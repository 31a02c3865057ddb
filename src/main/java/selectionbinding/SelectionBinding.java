/*
 * Gathers the selection screen's views as public final fields, filled straight from constructor
 * arguments with no lookup, so the caller decides what each one holds. Two fields are nested
 * bindings: bannerLoading is a LoadingBinding, the placeholder layout whose root ad loaders hide,
 * and toolbar is a ToolbarTripBinding, whose bind guarantees its three views.
 */
package selectionbinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarTripBinding;
import loading.LoadingBinding;

/**
 * The views of activity_selection.
 */
public final class SelectionBinding {
    public final RelativeLayout root;
    public final RelativeLayout adLoading;
    public final FrameLayout bannerContainer;
    public final LoadingBinding bannerLoading;
    public final RelativeLayout frameHolder;
    public final RecyclerView recyclerViewPlaces;
    public final ToolbarTripBinding toolbar;
    public final TextView tripDest;
    public final EditText tripPlaceTxt;

    /**
     * Nothing is checked, so a null argument becomes a null field.
     */
    public SelectionBinding(RelativeLayout root, RelativeLayout adLoading, FrameLayout bannerContainer, LoadingBinding bannerLoading, RelativeLayout frameHolder, RecyclerView recyclerViewPlaces, ToolbarTripBinding toolbar, TextView tripDest, EditText tripPlaceTxt) {
        this.root = root;
        this.adLoading = adLoading;
        this.bannerContainer = bannerContainer;
        this.bannerLoading = bannerLoading;
        this.frameHolder = frameHolder;
        this.recyclerViewPlaces = recyclerViewPlaces;
        this.toolbar = toolbar;
        this.tripDest = tripDest;
        this.tripPlaceTxt = tripPlaceTxt;
    }
}
