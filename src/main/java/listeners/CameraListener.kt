package listeners

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.CameraModel

/**
 * Implementations receive a non-null CameraModel on every camera tap.
 */
interface CameraListener {

    /**
     * Invoked when a listed [CameraModel] is tapped.
     *
     * @param cameraModel The tapped live camera
     */
    fun onCameraClick(cameraModel: CameraModel)
}
