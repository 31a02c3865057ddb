/*
 * Holds the views of one trip history row: the root card, an inner card, the detail layout, and
 * four texts for the place, destination, start date and end date. Every field is set only from the
 * constructor, with no lookup or check, so whoever builds a row supplies all seven views.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of a booking_history_item row (TripHistoryAdapter), named after their ids. */
public final class BookingHistoryItemBinding {
    public final CardView rootView;
    public final LinearLayout detailTrip;
    public final CardView cardView;
    public final TextView textPlace;
    public final TextView textStartDate;
    public final TextView txtDestination;
    public final TextView txtEndDate;

    public BookingHistoryItemBinding(CardView rootView, LinearLayout detailTrip, CardView cardView, TextView textPlace, TextView textStartDate, TextView txtDestination, TextView txtEndDate) {
        this.rootView = rootView;
        this.detailTrip = detailTrip;
        this.cardView = cardView;
        this.textPlace = textPlace;
        this.textStartDate = textStartDate;
        this.txtDestination = txtDestination;
        this.txtEndDate = txtEndDate;
    }
}
