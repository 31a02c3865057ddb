/*
 * Holds the toolbar views of the web booking screen, kept by BookingWebViewBinding as its toolbar.
 * The constructor only stores what it gets, so same-typed arguments, such as the two icons, are
 * told apart only by their order.
 */
package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The toolbar include of activity_booking_web_view (layout/toolbar_web). */
public final class ToolbarWebBinding {
    public final RelativeLayout root;
    public final TextView toolbarDisc;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView toolbarTitle;

    public ToolbarWebBinding(RelativeLayout root, TextView toolbarDisc, ImageView leftIcon, ImageView rightIcon, TextView toolbarTitle) {
        this.root = root;
        this.toolbarDisc = toolbarDisc;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbarTitle = toolbarTitle;
    }
}
