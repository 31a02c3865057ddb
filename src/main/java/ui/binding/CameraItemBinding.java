/*
 * Builds a typed holder for one camera_item_list row. The static inflate method inflates the
 * layout and checks that nine child views exist by id. It then passes seven of them, plus the root
 * cast to CardView, to the constructor. The fields are final and set only there. If any child is
 * missing, the build stops with an exception that names the absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

/**
 * Instances come either from inflate or from a caller who already holds the views, and nothing in
 * this class changes them afterward.
 */
public final class CameraItemBinding {
    public final CardView rootView;
    public final ImageView thumbnail;
    public final TextView countryText;
    public final TextView titleText;
    public final TextView timeText;
    public final ImageView famousIcon;
    public final ImageView proIcon;

    /**
     * The arguments arrive in a different order from the fields: after the root come country,
     * thumbnail, time and title, then the famous and pro icons. The three TextViews and the three
     * ImageViews are told apart only by their position.
     */
    public CameraItemBinding(CardView rootView, TextView cCountry, ImageView cThumbnail, TextView cTime, TextView cTitle, ImageView iconCategoryFamous, ImageView iconCategoryPro) {
        this.rootView = rootView;
        this.thumbnail = cThumbnail;
        this.countryText = cCountry;
        this.titleText = cTitle;
        this.timeText = cTime;
        this.famousIcon = iconCategoryFamous;
        this.proIcon = iconCategoryPro;
    }

    /**
     * Inflates without attaching to parent. parent only supplies layout parameters, so the
     * caller must add the returned rootView itself.
     */
    public static CameraItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout root must be a CardView because it is cast to one when the binding is built,
        // so any other root type fails with ClassCastException instead of the missing-view error.
        View parsedView = inflater.inflate(R.layout.camera_item_list, parent, false);
        // missingId holds the id being looked up so a missing view can be named in the error
        int missingId = R.id.cCountry;
        TextView cCountry = ViewBindings.findChildViewById(parsedView, missingId);
        if (cCountry != null) {
            missingId = R.id.cTHolder;
            // cTHolder, negative and thumb are only checked for presence and are never passed on,
            // but a layout that lacks any of them still fails.
            TextView cTHolder = ViewBindings.findChildViewById(parsedView, missingId);
            if (cTHolder != null) {
                missingId = R.id.cThumbnail;
                ImageView cThumbnail = ViewBindings.findChildViewById(parsedView, missingId);
                if (cThumbnail != null) {
                    missingId = R.id.cTime;
                    TextView cTime = ViewBindings.findChildViewById(parsedView, missingId);
                    if (cTime != null) {
                        missingId = R.id.cTitle;
                        TextView cTitle = ViewBindings.findChildViewById(parsedView, missingId);
                        if (cTitle != null) {
                            missingId = R.id.iconCategoryFamous;
                            ImageView iconCategoryFamous = ViewBindings.findChildViewById(parsedView, missingId);
                            if (iconCategoryFamous != null) {
                                missingId = R.id.iconCategoryPro;
                                ImageView iconCategoryPro = ViewBindings.findChildViewById(parsedView, missingId);
                                if (iconCategoryPro != null) {
                                    missingId = R.id.negative;
                                    LinearLayout negative = ViewBindings.findChildViewById(parsedView, missingId);
                                    if (negative != null) {
                                        missingId = R.id.thumb;
                                        CardView thumb = ViewBindings.findChildViewById(parsedView, missingId);
                                        if (thumb != null) {
                                            return new CameraItemBinding((CardView) parsedView, cCountry, cThumbnail, cTime, cTitle, iconCategoryFamous, iconCategoryPro);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed check falls out of the nesting with missingId still set to the id that
        // failed. For example, if iconCategoryPro is absent, the message ends with that id's
        // resource name, and negative and thumb are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(parsedView.getResources().getResourceName(missingId)));
    }
}
