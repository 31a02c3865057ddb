package adapters

import android.view.View
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.LanguagesModel
import listeners.StatusListener

/** A tap on a language row hands its position and name to the screen. */
class LanguageClickListener(
    private val position: Int,
    private val listener: StatusListener,
    private val item: LanguagesModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onStatusChanged(position, item.languageName)
    }
}
