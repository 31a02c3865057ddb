package ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardTextBinding {
    public final CardView cardView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * txtData becomes titleText and txtTitle becomes subtitleText; order, not name, decides.
     */
    public CardTextBinding(CardView consBadge, TextView txtData, TextView txtTitle) {
        this.cardView = consBadge;
        this.titleText = txtData;
        this.subtitleText = txtTitle;
    }
}
