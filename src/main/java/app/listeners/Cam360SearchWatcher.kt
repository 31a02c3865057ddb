/*
 * Filters Cam360Activity's cameras as the user types and rebuilds its RecyclerView to show the
 * matches. Only afterTextChanged does any work. It tests each entry of activity.allCameras against
 * the query, then creates a new CameraAdapter and a fresh layout manager and sets both on
 * allCamRecycler. The activity's viewMode chooses between a one-column vertical list and a
 * three-column grid. The new adapter is also stored back into activity.cameraAdapter.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import adapters.CameraAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.Cam360Activity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel

/**
 * Rebuilds the adapter and layout manager from activity.allCameras after every text change, according
 * to viewMode.
 */
class Cam360SearchWatcher(
    private val activity: Cam360Activity
) : TextWatcher {

    /**
     * These are the only viewMode values this watcher acts on. Any other viewMode skips both
     * branches below and leaves the recycler's current adapter and layout manager in place.
     */
    private val INITIAL_MODE = 0
    private val GRID_MODE = 2

    /**
     * Left empty because all filtering waits until the edit has been applied, in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(text: Editable) {
        val s: String = text.toString()

        // Matching ignores case on both title and country. For example, the query "par" keeps an
        // entry titled "Paris" and also one whose country contains "par".
        if (s.isNotEmpty()) {
            val listNew = ArrayList<CameraModel>()
            for (cameraModel in activity.allCameras)
                if (cameraModel.cTitle.contains(s, true) || cameraModel.cCountry.contains(
                        s,
                        true
                    )
                ) {
                    // An entry whose title is exactly "ads" is removed again straight after being
                    // added, so none end up in listNew. The comparison is case-sensitive, so a
                    // title of "Ads" would stay.
                    listNew.add(cameraModel)
                    // Remove item where cTitle is "ads"
                    for (ad in listNew.filter { it.cTitle == "ads" }) {
                        listNew.remove(ad) // Remove each ad item from the listNew
                    }
                }
            if (activity.viewMode == INITIAL_MODE) {
                activity.cameraAdapter = CameraAdapter(
                    activity.activity,
                    listNew,
                    activity,
                    1,
                    INITIAL_MODE
                )
                // Orientation 1 is LinearLayoutManager.VERTICAL and reverse layout is off, which
                // gives a single top-down column.
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                    activity.activity, 1, false
                )
                activity.binding?.allCamRecycler?.layoutManager = layoutManager
                activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
            } else if (activity.viewMode == GRID_MODE) {
                activity.cameraAdapter = CameraAdapter(
                    activity.activity,
                    listNew,
                    activity,
                    1,
                    GRID_MODE
                )
                // Three columns, vertical and not reversed. The empty-query branch below builds
                // the same grid with the two-argument constructor, whose defaults match these
                // values.
                val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(
                    activity.activity, 3, RecyclerView.VERTICAL, false
                )
                activity.binding?.allCamRecycler?.layoutManager = layoutManager
                activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
            }
        } else {
            // An empty query restores all of allCameras, so deleting the text undoes the filter.
            if (activity.viewMode == INITIAL_MODE) {
                activity.cameraAdapter = CameraAdapter(
                    activity.activity,
                    activity.allCameras,
                    activity,
                    1,
                    INITIAL_MODE
                )
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                    activity.activity, 1, false
                )
                activity.binding?.allCamRecycler?.layoutManager = layoutManager
                activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
            } else if (activity.viewMode == GRID_MODE) {
                activity.cameraAdapter = CameraAdapter(
                    activity.activity,
                    activity.allCameras,
                    activity,
                    1,
                    GRID_MODE
                )
                val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(
                    activity.activity, 3
                )
                activity.binding?.allCamRecycler?.layoutManager = layoutManager
                activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
            }
        }
    }
}
