/*
 * Holds the views of one provider card as final fields so callers skip repeated lookups; root is
 * the card itself, and the constructor only stores the views passed in.
 */
package bindings;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/** The views of one booking_item row (a provider card). */
public final class BookingItemBinding {
    public final CardView root;
    public final TextView serviceProviderName;
    public final ConstraintLayout typeIcon;

    /**
     * Nothing is inflated or found here: callers must pass views they have already located, and
     * each one is stored unchanged.
     */
    public BookingItemBinding(CardView root, CardView cardView, TextView serviceProviderName, ConstraintLayout typeIcon) {
        this.root = root;
        this.serviceProviderName = serviceProviderName;
        this.typeIcon = typeIcon;
    }
}
