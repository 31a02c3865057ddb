/*
 * Holds the trip history screen's views: the list, noHistoryLayout, the round plan button, an ad
 * placeholder and the trip toolbar. Fields are set from constructor arguments in the same order,
 * with no lookup. toolbar is a ToolbarTripBinding, so its three views were required when it was
 * bound.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarTripBinding;

/** The views of activity_trip_history. */
public final class TripHistoryBinding {
    public final RelativeLayout root;
    public final RelativeLayout adLoading;
    public final LinearLayout noHistoryLayout;
    public final CardView planBtnRound;
    public final RecyclerView recyclerViewHistory;
    public final ToolbarTripBinding toolbar;

    public TripHistoryBinding(RelativeLayout root, RelativeLayout adLoading, LinearLayout noHistoryLayout, CardView planBtnRound, RecyclerView recyclerViewHistory, ToolbarTripBinding toolbar) {
        this.root = root;
        this.adLoading = adLoading;
        this.noHistoryLayout = noHistoryLayout;
        this.planBtnRound = planBtnRound;
        this.recyclerViewHistory = recyclerViewHistory;
        this.toolbar = toolbar;
    }
}
