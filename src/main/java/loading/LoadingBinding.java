/*
 * Wraps the ad placeholder layout so that ad loaders get its root, typed as a ConstraintLayout,
 * through getRoot. bind is the only way to build one.
 */
package loading;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/loading.xml, the placeholder shown in an ad slot until its ad loads or fails.
 * Its root is the ConstraintLayout that the ad loaders hide.
 */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LoadingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView, before the cast. A non-null view that
        // is not a ConstraintLayout fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LoadingBinding((ConstraintLayout) rootView);
    }
}
