package listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel

/**
 * Implementations receive a non-null CameraModel on every camera change.
 */
interface CameraListener {

    /**
     * Invoked when the current [CameraModel] is changed.
     *
     * @param cameraModel The new map camera
     */
    fun onCameraChanged(cameraModel: CameraModel)
}
