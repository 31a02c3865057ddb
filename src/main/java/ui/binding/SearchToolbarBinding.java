package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

/**
 * Fields are typed as View or ViewGroup so that both constructors, which take different widget
 * types, can fill the same fields.
 */
public final class SearchToolbarBinding {
    public final View editText;
    public final View leftIcon;
    public final TextView titleText;
    public final View rightIcon;
    public final TextView discText;
    public final View searchIcon;
    public final ViewGroup rootView;

    /**
     * Filled by position: the LinearLayout becomes leftIcon, the inner CardView becomes editText,
     * and the last TextView becomes searchIcon.
     */
    public SearchToolbarBinding(CardView rootView2, LinearLayout card5, CardView linearLayout, TextView pad, TextView textView, TextView root, TextView tvButtonAction) {
        this.rootView = rootView2;
        this.leftIcon = card5;
        this.editText = linearLayout;
        this.discText = pad;
        this.titleText = textView;
        this.rightIcon = root;
        this.searchIcon = tvButtonAction;
    }

    /**
     * Looks up the six toolbar children in a fixed order and stops at the first one that is
     * absent. The root must be a RelativeLayout, or the cast below throws ClassCastException.
     */
    public static SearchToolbarBinding bind(View rootView2) {
        // i holds the id being looked up so a missing view can be named in the error
        int i = R.id.toolbarDisc;
        TextView discText = (TextView) ViewBindings.findChildViewById(rootView2, i);
        if (discText != null) {
            i = R.id.toolbarEditDx;
            AutoCompleteTextView editText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView2, i);
            if (editText != null) {
                i = R.id.toolbarLeftIcon;
                ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                if (leftIcon != null) {
                    i = R.id.toolbarRightIcon;
                    ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                    if (rightIcon != null) {
                        i = R.id.toolbarSearchIcon;
                        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                        if (searchIcon != null) {
                            i = R.id.toolbarTitle;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                            if (titleText != null) {
                                // Only the RelativeLayout constructor matches these argument
                                // types, so this call never reaches the CardView one.
                                return new SearchToolbarBinding((RelativeLayout) rootView2, discText, editText, leftIcon, rightIcon, searchIcon, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. Lookups after the missing one are not
        // attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    public SearchToolbarBinding(RelativeLayout rootView2, TextView discText, AutoCompleteTextView editText2, ImageView leftIcon2, ImageView rightIcon2, ImageView searchIcon2, TextView titleText2) {
        this.rootView = rootView2;
        this.discText = discText;
        this.editText = editText2;
        this.leftIcon = leftIcon2;
        this.rightIcon = rightIcon2;
        this.searchIcon = searchIcon2;
        this.titleText = titleText2;
    }
}
