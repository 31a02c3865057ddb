package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import layouts.ToolbarTripBinding;

public final class CardItemBinding {
    public final RelativeLayout itemLayout;
    public final CardView cardView;
    public final TextView categoryText;
    public final ToolbarTripBinding adContainer;
    public final RelativeLayout rootLayout;
    public final TextView priceText;
    public final TextView distanceText;
    public final TextView ratingText;
    public final TextView titleText;

    /**
     * Fields are filled by argument position, not parameter name: the second argument becomes
     * rootLayout, the third titleText, the fourth itemLayout, the ninth priceText and the tenth
     * distanceText. Pass views in exactly this order.
     */
    public CardItemBinding(RelativeLayout rootView, RelativeLayout itemLayout2, TextView cPriceText, RelativeLayout constraintLayout2, CardView cardView2, TextView badge, TextView ratingText2, ToolbarTripBinding adContainer2, TextView cDistanceText, TextView cTitle) {
        this.rootLayout = itemLayout2;
        this.titleText = cPriceText;
        this.itemLayout = constraintLayout2;
        this.cardView = cardView2;
        this.categoryText = badge;
        this.ratingText = ratingText2;
        this.adContainer = adContainer2;
        this.priceText = cDistanceText;
        this.distanceText = cTitle;
    }
}
