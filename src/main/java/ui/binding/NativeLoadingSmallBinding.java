/*
 * Wraps the small native ad placeholder layout. Its only field is the root, which AdsTest passes
 * to NativeAdLoader.loadMainAd as the placeholder view to hide.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

public final class NativeLoadingSmallBinding {
    public final ConstraintLayout rootLayout;

    public NativeLoadingSmallBinding(ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    /**
     * Checks that ad_text and progressBar2 exist but keeps only the root. The root must be a
     * ConstraintLayout, or the cast throws ClassCastException.
     */
    public static NativeLoadingSmallBinding bind(View rootView) {
        // missingId holds the id being looked up so a missing view can be named in the error
        int missingId = R.id.ad_text;
        if (ViewBindings.findChildViewById(rootView, missingId) != null) {
            missingId = R.id.progressBar2;
            if (ViewBindings.findChildViewById(rootView, missingId) != null) {
                return new NativeLoadingSmallBinding((ConstraintLayout) rootView);
            }
        }
        // Example: if ad_text is found and progressBar2 is absent, missingId has already been
        // switched to progressBar2, so the message ends in that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
