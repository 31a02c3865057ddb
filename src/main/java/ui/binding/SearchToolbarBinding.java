/*
 * Binds an existing toolbar view tree without inflating anything. The bind method looks up six
 * children by id under the given root and, if all of them exist, builds the binding with the root
 * cast to RelativeLayout. A missing child ends the lookup with an exception that names that id.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

public final class SearchToolbarBinding {
    /**
     * editText and the three icons are stored as plain View even though the constructor requires
     * AutoCompleteTextView and ImageView, so callers must cast back to use type-specific methods.
     */
    public final View editText;
    public final View leftIcon;
    public final TextView titleText;
    public final View rightIcon;
    public final TextView discText;
    public final View searchIcon;
    /**
     * Declared as ViewGroup, yet it always holds a RelativeLayout because the constructor accepts
     * only that type.
     */
    public final ViewGroup rootView;

    public static SearchToolbarBinding bind(View rootView) {
        // The id being looked up, so a missing view can be named in the error
        int id = R.id.toolbarDisc;
        TextView discText = ViewBindings.findChildViewById(rootView, id);
        if (discText != null) {
            id = R.id.toolbarEditDx;
            AutoCompleteTextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.toolbarLeftIcon;
                ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                if (leftIcon != null) {
                    id = R.id.toolbarRightIcon;
                    ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                    if (rightIcon != null) {
                        id = R.id.toolbarSearchIcon;
                        ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                        if (searchIcon != null) {
                            id = R.id.toolbarTitle;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                // A root that is not a RelativeLayout fails here with
                                // ClassCastException, even after all six lookups have passed.
                                return new SearchToolbarBinding((RelativeLayout) rootView, discText, editText, leftIcon, rightIcon, searchIcon, titleText);
                            }
                        }
                    }
                }
            }
        }
        // For example, if toolbarRightIcon is absent, id still holds R.id.toolbarRightIcon, the
        // search and title lookups are skipped, and that id's resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public SearchToolbarBinding(RelativeLayout rootView, TextView discText, AutoCompleteTextView editText, ImageView leftIcon, ImageView rightIcon, ImageView searchIcon, TextView titleText) {
        this.rootView = rootView;
        this.discText = discText;
        this.editText = editText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
    }
}
