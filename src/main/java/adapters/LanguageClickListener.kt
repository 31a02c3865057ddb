/*
 * Click handler tied to one list row; each tap reports that row through LanguageSelectListener.
 */
package adapters

import android.view.View
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.LanguagesModel
import listeners.LanguageSelectListener

/** A tap on a language row hands its position and name to the screen. */
class LanguageClickListener(
    private val position: Int,
    private val listener: LanguageSelectListener,
    private val item: LanguagesModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both values were fixed when this listener was built, so every tap on it reports the same
        // pair.
        listener.onLanguageSelected(position, item.languageName)
    }
}
