/*
 * Holds the remove-ads pop-up's cancel icon, continue button, image area and price text, each
 * stored exactly as passed to the constructor, with no lookup or null check.
 */
package v4;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the dashboard's remove-ads pop-up (layout pop_up). */
public final class PopUpBinding {
    public final ConstraintLayout root;
    public final ImageView cancel;
    public final AppCompatButton continueBtn;
    public final RelativeLayout popUpImage;
    public final TextView price;

    public PopUpBinding(ConstraintLayout root, ImageView cancel, AppCompatButton continueBtn, RelativeLayout popUpImage, TextView price) {
        this.root = root;
        this.cancel = cancel;
        this.continueBtn = continueBtn;
        this.popUpImage = popUpImage;
        this.price = price;
    }
}
