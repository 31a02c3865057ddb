/*
 * Filters FamousPlacesActivity's cameras on each edit of the search field and swaps in a rebuilt
 * RecyclerView setup. afterTextChanged matches activity.allCameras against the query, or uses the
 * full list when the query is empty. It then creates a CameraAdapter, stores it in
 * activity.cameraAdapter, and sets it on allCamRecycler together with a new layout manager. The
 * activity's viewType picks a one-column vertical list or a three-column grid.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import adapters.CameraAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.FamousPlacesActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel

/**
 * Rebuilds the adapter and layout manager from activity.allCameras after every text change, according
 * to viewType.
 */
class FamousPlacesSearchWatcher(
    private val activity: FamousPlacesActivity
) : TextWatcher {

    /**
     * These are the only viewType values handled here. Any other value skips both branches, so the
     * recycler keeps whatever adapter and layout manager it had.
     */
    private val INITIAL_MODE = 0
    private val GRID_MODE = 2

    /**
     * Left empty because the filtering runs only after the text change is complete, in
     * afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(text: Editable) {
        val query: String = text.toString()

        // The title or country must contain the query, ignoring case. For example, "tok" keeps
        // "Tokyo Tower" as well as an entry whose country contains "Tok".
        if (query.isNotEmpty()) {
            val filteredList = ArrayList<CameraModel>()
            for (cameraModel in activity.allCameras)
                if (cameraModel.cTitle.contains(query, true) || cameraModel.cCountry.contains(
                        query,
                        true
                    )
                ) {
                    // An entry titled exactly "ads" is removed immediately after being added, so
                    // filteredList never keeps one. The match is case-sensitive, so "Ads" would
                    // remain.
                    filteredList.add(cameraModel)
                    // Remove item where cTitle is "ads"
                    for (ad in filteredList.filter { it.cTitle == "ads" }) {
                        filteredList.remove(ad) // Remove each ad item from the filteredList
                    }
                }
            if (activity.viewType == INITIAL_MODE) {
                // The fourth argument is 2 here, where Cam360SearchWatcher passes 1. Otherwise the
                // calls match.
                activity.cameraAdapter = CameraAdapter(
                    activity.activity,
                    filteredList,
                    activity,
                    2,
                    INITIAL_MODE
                )
                // Orientation 1 is LinearLayoutManager.VERTICAL, with reverse layout off, so items
                // run top to bottom in one column.
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                    activity.activity, 1, false
                )
                activity.binding?.allCamRecycler?.layoutManager = layoutManager
                activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
            } else if (activity.viewType == GRID_MODE) {
                activity.cameraAdapter = CameraAdapter(
                    activity.activity,
                    filteredList,
                    activity,
                    2,
                    GRID_MODE
                )
                // Three columns, vertical and not reversed. The empty-query branch below gets the
                // same grid from GridLayoutManager's two-argument defaults.
                val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(
                    activity.activity, 3, RecyclerView.VERTICAL, false
                )
                activity.binding?.allCamRecycler?.layoutManager = layoutManager
                activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
            }
        } else {
            // An empty query shows all of allCameras again, so clearing the search undoes the
            // filter.
            if (activity.viewType == INITIAL_MODE) {
                activity.cameraAdapter = CameraAdapter(
                    activity.activity,
                    activity.allCameras,
                    activity,
                    2,
                    INITIAL_MODE
                )
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                    activity.activity, 1, false
                )
                activity.binding?.allCamRecycler?.layoutManager = layoutManager
                activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
            } else if (activity.viewType == GRID_MODE) {
                activity.cameraAdapter = CameraAdapter(
                    activity.activity,
                    activity.allCameras,
                    activity,
                    2,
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
