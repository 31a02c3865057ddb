/*
 * Starts a place search on SelectionActivity once the trimmed text of tripPlaceTxt is longer than
 * two characters, passing activity.maxRows along with it.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SelectionActivity

class SelectionSearchWatcher(
    private val activity: SelectionActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // The query is read from the binding rather than from s, and trimmed. So "  Ro  " becomes
        // "Ro", which at 2 characters starts no search, while "Rom" does.
        activity.placeQuery = activity.binding?.tripPlaceTxt?.text.toString().trim().toString()
        Log.d("latLong", "afterTextChanged: ${activity.placeQuery}")
        if (!activity.placeQuery.equals("", false)) {
            if (activity.placeQuery!!.length > 2) {
                // Exceptions from searchPlaces are caught and printed so that typing continues.
                try {
                    activity.searchPlaces(activity.placeQuery!!, activity.maxRows)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
