/*
 * Wraps a single ConstraintLayout, the only view this binding exposes.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootBinding {
    public final ConstraintLayout rootView;

    public RootBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }
}
