/*
 * Filters the camera list as the user types in a search field, and rebuilds the camera recycler
 * view after each change. Only afterTextChanged does any work. It marks the banner as shown, picks
 * either a filtered list or all of activity.allCameras, then swaps in a new CameraAdapter and
 * layout manager chosen by activity.viewMode. Mode 0 gives a vertical list and mode 2 a
 * three-column grid. Any other mode leaves the recycler as it was.
 */
package app.listeners

import adapters.CameraAdapter
import android.text.Editable
import android.text.TextWatcher
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LivePremiumCamActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel

class CameraSearchWatcher(
    private val activity: LivePremiumCamActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // This is set on every text change, including when the query ends up empty.
        activity.isBannerShown = true
        val query = s.toString()

        if (query.isNotEmpty()) {
            // The match ignores case and checks title or country. Results go into a new list, so
            // activity.allCameras itself is never narrowed.
            val filteredList = activity.allCameras.filterTo(ArrayList<CameraModel>()) {
                // For example, the query "ca" keeps a camera titled "Cascade Pass" and one whose
                // country is "Canada", since the second argument true makes contains ignore case.
                it.cTitle.contains(query, true) || it.cCountry.contains(query, true)
            }

            // Each branch passes viewMode itself as the adapter's last argument and builds the
            // layout manager that matches it.
            when (activity.viewMode) {
                0 -> {
                    activity.cameraAdapter = CameraAdapter(
                        activity.activity,
                        filteredList,
                        activity,
                        3,
                        0
                    )
                    // A fresh layout manager and adapter are built on every change, so the list
                    // starts again from the top after each one.
                    activity.binding?.allCamRecycler?.layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(activity.activity)
                    activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
                }

                2 -> {
                    activity.cameraAdapter = CameraAdapter(
                        activity.activity,
                        filteredList,
                        activity,
                        3,
                        2
                    )
                    // A span count of 3 puts three cameras on each row.
                    activity.binding?.allCamRecycler?.layoutManager =
                        androidx.recyclerview.widget.GridLayoutManager(
                            activity.activity,
                            3
                        )
                    activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
                }
            }
        } else {
            // An empty query, such as after the search is cleared, brings back all of allCameras
            // in the same mode.
            when (activity.viewMode) {
                0 -> {
                    activity.cameraAdapter =
                        CameraAdapter(activity.activity, activity.allCameras, activity, 3, 0)
                    activity.binding?.allCamRecycler?.layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(activity.activity)
                    activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
                }

                2 -> {
                    activity.cameraAdapter =
                        CameraAdapter(activity.activity, activity.allCameras, activity, 3, 2)
                    activity.binding?.allCamRecycler?.layoutManager =
                        androidx.recyclerview.widget.GridLayoutManager(
                            activity.activity,
                            3
                        )
                    activity.binding?.allCamRecycler?.adapter = activity.cameraAdapter
                }
            }
        }
    }
}
