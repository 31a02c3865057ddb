/*
 * Holds the how-to-use screen's native ad frame, step image, step text, and Next and Back buttons,
 * all set from constructor arguments. The parameters come in the order back, next, image, step,
 * which differs from the field order, so callers must follow the signature rather than the field
 * list.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of activity_how_to_use that ActivityHowToUse binds. */
public final class ActivityHowToUseBinding {
    public final FrameLayout nativeHowToUse;
    public final ImageView useImage;
    public final TextView useStep;
    public final TextView useButtonNext;
    public final TextView useButtonBack;

    public ActivityHowToUseBinding(ConstraintLayout rootView, FrameLayout nativeHowToUse, TextView useButtonBack, TextView useButtonNext, ImageView useImage, TextView useStep) {
        this.nativeHowToUse = nativeHowToUse;
        this.useButtonBack = useButtonBack;
        this.useButtonNext = useButtonNext;
        this.useImage = useImage;
        this.useStep = useStep;
    }
}
