/*
 * Binds the language screen's native ad slot: bind finds the ad frame and its placeholder below
 * the slot's root and keeps them together with the root. Both views are required and the
 * constructor is private, so every instance has non-null fields.
 */
package liststate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

/**
 * Binding of the language screen's native ad slot (layout lang_native_slot): the slot itself, the
 * frame the ad goes into and the placeholder shown while it loads.
 */
public final class LangNativeSlotBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameLayout;
    public final RelativeLayout relativeLayout;

    private LangNativeSlotBinding(ConstraintLayout root, FrameLayout frameLayout, RelativeLayout relativeLayout) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
    }

    public static LangNativeSlotBinding bind(View rootView) {
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
        // One check covers both lookups, so the same message is thrown whether one of the views or
        // both are absent.
        if (frameLayout == null || relativeLayout == null) {
            throw new NullPointerException("Missing required view in the native ad slot");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new LangNativeSlotBinding((ConstraintLayout) rootView, frameLayout, relativeLayout);
    }
}
