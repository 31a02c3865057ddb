/*
 * Gives a camera grid cell's title, country, time and thumbnail views to whoever fills the cell,
 * each stored exactly as passed. Nothing is looked up or checked, so the constructor's argument
 * order must be matched.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding for the camera_item_grid layout, whose root is a CardView.
 */
public final class CameraGridItemBinding {
    public final CardView root;
    public final TextView countryText;
    public final ImageView thumbnail;
    public final TextView timeText;
    public final TextView titleText;

    public CameraGridItemBinding(CardView root, TextView countryText, ImageView thumbnail, TextView timeText, TextView titleText) {
        this.root = root;
        this.countryText = countryText;
        this.thumbnail = thumbnail;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
