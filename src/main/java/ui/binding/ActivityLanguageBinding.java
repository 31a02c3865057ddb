/*
 * Holds the language screen's Apply button, ad placeholder, ad container, nested native ad slot
 * binding and language list, all passed to the constructor rather than looked up. nativeLayout is
 * a LangNativeSlotBinding, so its frame and placeholder were already required to exist when it was
 * bound.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import liststate.LangNativeSlotBinding;

/** Views of activity_language that LanguageActivity binds. */
public final class ActivityLanguageBinding {
    public final MaterialButton applyBtn;
    public final ConstraintLayout adLoading;
    public final ConstraintLayout adsLayout;
    public final LangNativeSlotBinding nativeLayout;

    public final RecyclerView languageRV;

    public ActivityLanguageBinding(ConstraintLayout rootView, ConstraintLayout adLoading, ConstraintLayout adsLayout, MaterialButton applyBtn, RecyclerView languageRV, LangNativeSlotBinding nativeLayout) {
        this.adsLayout = adsLayout;
        this.nativeLayout = nativeLayout;
        this.applyBtn = applyBtn;
        this.languageRV = languageRV;
        this.adLoading = adLoading;
    }
}
