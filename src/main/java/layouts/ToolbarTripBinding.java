/*
 * Binds the trip screens' toolbar include through bind, which requires all three of its views and
 * throws a NullPointerException naming the first one that is missing.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

/**
 * The simple toolbar include of the trip screens (layout/toolbar_trip): back icon, title, menu icon.
 */
public final class ToolbarTripBinding {
    public final RelativeLayout root;
    public final ImageView backIcon;
    public final ImageView menuIcon;
    public final TextView titleText;

    private ToolbarTripBinding(RelativeLayout root, ImageView backIcon, ImageView menuIcon, TextView titleText) {
        this.root = root;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.titleText = titleText;
    }

    /**
     * The lookups run in a fixed order: left icon, then right icon, then title. id is overwritten
     * before each one, so at the throw it holds the id that came back null. For example, if the
     * left icon is found and the right icon is missing, the message ends in the full resource name
     * of toolbarRightIcon, in the form package:id/toolbarRightIcon.
     */
    public static ToolbarTripBinding bind(View rootView) {
        int id = R.id.toolbarLeftIcon;
        ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
        if (backIcon != null) {
            id = R.id.toolbarRightIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon != null) {
                id = R.id.toolbarTitle;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new ToolbarTripBinding((RelativeLayout) rootView, backIcon, menuIcon, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
