/*
 * Carries the six views of one language-list row so an adapter can fill them without repeated
 * lookups; nothing here inflates, finds or checks a view.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of a row of the language list (layout local_lang_list). */
public final class LanguageItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView flag;
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView nativeLang;
    public final AppCompatImageView selectedLanguage;
    public final AppCompatTextView txtLang;

    /**
     * Order matters: flag and selectedLanguage share a type, as do nativeLang and txtLang, so
     * swapping them compiles but fills the wrong fields.
     */
    public LanguageItemBinding(ConstraintLayout root, AppCompatImageView flag, ConstraintLayout itemLayout, AppCompatTextView nativeLang, AppCompatImageView selectedLanguage, AppCompatTextView txtLang) {
        this.root = root;
        this.flag = flag;
        this.itemLayout = itemLayout;
        this.nativeLang = nativeLang;
        this.selectedLanguage = selectedLanguage;
        this.txtLang = txtLang;
    }
}
