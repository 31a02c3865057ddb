/*
 * Holds the views of one screen as final fields, including a nested toolbar binding, all filled
 * once by the constructor; the class has no inflate or bind method of its own.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import layouts.ToolbarTripBinding;

/** The views of activity_booking_done. */
public final class CardItemBinding {
    public final RelativeLayout root;
    public final CardView saveBtnRound;
    public final TextView textPlace;
    public final ToolbarTripBinding toolbar;
    public final RelativeLayout adLoading1;
    public final TextView txtDestination;
    public final TextView txtEndDate;
    public final TextView textStartDate;
    public final TextView btnText;

    /**
     * The first argument is not kept; the layout root is kept from the fourth.
     */
    public CardItemBinding(RelativeLayout rootView, RelativeLayout adLoading1, TextView btnText, RelativeLayout root, CardView saveBtnRound, TextView textPlace, TextView textStartDate, ToolbarTripBinding toolbar, TextView txtDestination, TextView txtEndDate) {
        // All nine fields take their values by parameter name. The two RelativeLayouts (second and
        // fourth) and the five TextViews are told apart only by position, so reordering the
        // arguments still compiles but wires the wrong view.
        this.adLoading1 = adLoading1;
        this.btnText = btnText;
        this.root = root;
        this.saveBtnRound = saveBtnRound;
        this.textPlace = textPlace;
        this.textStartDate = textStartDate;
        this.toolbar = toolbar;
        this.txtDestination = txtDestination;
        this.txtEndDate = txtEndDate;
    }
}
