/*
 * After each edit of the search field, stores its trimmed text as the activity's placeQuery. Once
 * that text is at least three characters long, it runs a place search limited to maxRows.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.AutoCompleteTextView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.EarthMapActivity

class EarthMapTextWatcher(private val activity: EarthMapActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        activity.placeQuery = (activity.binding?.searchToolbar?.editText as AutoCompleteTextView?)?.text.toString().trim()
        Log.d("latLong", "afterTextChanged: ${activity.placeQuery}")

        // Example: "  pa " trims to "pa", length 2, and is skipped; "par" triggers a search.
        if (!activity.placeQuery.equals("", false) && activity.placeQuery!!.length > 2) {
            try {
                activity.searchPlaces(activity.placeQuery!!, activity.maxRows)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
