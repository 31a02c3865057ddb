package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

/**
 * Binding of layout/toolbar_back_menu.xml, the plain toolbar of the trip screens: back icon,
 * title and menu icon.
 */
public final class AdContainer implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView menuIcon;

    private AdContainer(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon, @NonNull TextView titleText, @NonNull ImageView menuIcon) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.menuIcon = menuIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdContainer bind(@NonNull View rootView) {
        ImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.toolbarLeftIcon);
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
        ImageView menuIcon = ViewBindings.findChildViewById(rootView, R.id.toolbarRightIcon);
        if (backIcon == null || titleText == null || menuIcon == null) {
            throw new NullPointerException("Missing required view in toolbar_back_menu");
        }
        return new AdContainer((RelativeLayout) rootView, backIcon, titleText, menuIcon);
    }
}
