/*
 * Holds the booking screen's ad placeholder, banner container, list and trip toolbar. The
 * constructor parameters come in a different order from the fields: adLoading comes before
 * bannerContainer and recyclerView before toolbar. toolbar is a ToolbarTripBinding, so its three
 * views were already required by its bind.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarTripBinding;

/** The views of activity_booking. */
public final class BookingBinding {
    public final FrameLayout bannerContainer;
    public final RelativeLayout adLoading;
    public final ToolbarTripBinding toolbar;

    public final RecyclerView recyclerView;

    /**
     * Holds views passed in by the caller, with no lookup here.
     */
    public BookingBinding(RelativeLayout rootView, RelativeLayout adLoading, FrameLayout bannerContainer, RecyclerView recyclerView, ToolbarTripBinding toolbar) {
        this.adLoading = adLoading;
        this.bannerContainer = bannerContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
