/*
 * Holds a set of views and nested bindings as final fields that the constructor sets once.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import liststate.LangNativeSlotBinding;
import loading.LoadingBinding;

public final class StatusItemBinding {
    public final LangNativeSlotBinding emptyState;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final LoadingBinding statusFrame;
    public final FrameLayout frame;
    public final TextView counterText;
    public final RootBinding header;
    public final TextView statusText;

    /**
     * The parameter names do not match the field names, so follow the assignments. The first
     * ConstraintLayout is dropped and the fourth becomes rootLayout. cProgress (seventh) becomes
     * statusText, textView (last) becomes counterText, rv becomes progressBar, and
     * constraintLayout2 becomes emptyState.
     */
    public StatusItemBinding(ConstraintLayout rootView, AppCompatTextView cTitle, RootBinding rootBinding, ConstraintLayout cAppCategories, FrameLayout constraintLayout, LoadingBinding loadingBinding, TextView cProgress, LangNativeSlotBinding constraintLayout2, ProgressBar rv, TextView textView) {
        this.header = rootBinding;
        this.rootLayout = cAppCategories;
        this.frame = constraintLayout;
        this.statusFrame = loadingBinding;
        this.statusText = cProgress;
        this.emptyState = constraintLayout2;
        this.progressBar = rv;
        this.counterText = textView;
        this.titleText = cTitle;
    }
}
