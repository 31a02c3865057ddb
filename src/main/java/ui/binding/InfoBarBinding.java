package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoBarBinding {
    public final FrameLayout iconFrame;
    public final ImageView icon;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The FrameLayout named constraintLayout becomes iconFrame. The three TextViews map to title,
     * subtitle and footer in that order.
     */
    public InfoBarBinding(ConstraintLayout rootView, FrameLayout constraintLayout, TextView cAppName, TextView cAppCredit, ImageView cAppIcon, TextView cAppRec) {
        this.iconFrame = constraintLayout;
        this.titleText = cAppName;
        this.subtitleText = cAppCredit;
        this.icon = cAppIcon;
        this.footerText = cAppRec;
    }
}
