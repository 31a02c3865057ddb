package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import liststate.ListStateView;

public final class PanelBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout emptyState;
    public final ConstraintLayout leftBar;
    public final ListStateView rightBar;

    public final RecyclerView recyclerView;

    /**
     * Of the two ConstraintLayout arguments after rootView, the first becomes emptyState and the
     * second leftBar. rightBar comes from the last argument, a ListStateView.
     */
    public PanelBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialButton materialButton, RecyclerView recyclerView2, ListStateView constraintLayout3) {
        this.leftBar = constraintLayout2;
        this.rightBar = constraintLayout3;
        this.actionButton = materialButton;
        this.recyclerView = recyclerView2;
        this.emptyState = constraintLayout;
    }
}
