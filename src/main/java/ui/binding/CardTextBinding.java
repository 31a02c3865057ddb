package ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of one place_item row: the place's name (txtDesc) above its country (txtTittle). */
public final class CardTextBinding {
    public final CardView cardView;
    public final TextView subtitleText;
    public final TextView titleText;

    public CardTextBinding(CardView cardView, TextView titleText, TextView subtitleText) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
