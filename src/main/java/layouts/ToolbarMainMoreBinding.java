/*
 * Wraps one of the camera lists' toolbar includes so that a screen reaches its back, title,
 * search, clear and more views through fields. The constructor is private, so bind is the only way
 * to build one; it takes the include's root and looks up each id beneath it.
 */
package layouts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

/**
 * Binding for the camera lists' toolbar includes: back, title, search, clear and more. Each list's toolbar
 * (toolbar_main_more, toolbar_main_360, toolbar_main_premium) holds only the icons that its screen wires; a missing one is null.
 */
public final class ToolbarMainMoreBinding {
    public final RelativeLayout root;
    public final ImageView backIcon;
    public final TextView titleText;
    public final ImageView searchIcon;
    public final EditText searchInput;
    public final ImageView clearIcon;
    public final ImageView moreIcon;

    private ToolbarMainMoreBinding(RelativeLayout root, ImageView backIcon, TextView titleText, ImageView searchIcon, EditText searchInput, ImageView clearIcon, ImageView moreIcon) {
        this.root = root;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.moreIcon = moreIcon;
    }

    /**
     * The view is cast to RelativeLayout, so a root of another type throws ClassCastException. The
     * six lookups never throw, and each absent id leaves its field null, so callers test a field
     * before wiring it.
     */
    public static ToolbarMainMoreBinding bind(View view) {
        return new ToolbarMainMoreBinding((RelativeLayout) view,
                ViewBindings.findChildViewById(view, R.id.backIcon),
                ViewBindings.findChildViewById(view, R.id.titleText),
                ViewBindings.findChildViewById(view, R.id.searchIcon),
                ViewBindings.findChildViewById(view, R.id.searchInput),
                ViewBindings.findChildViewById(view, R.id.clearIcon),
                ViewBindings.findChildViewById(view, R.id.moreIcon));
    }
}
