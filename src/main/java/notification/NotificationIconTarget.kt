package notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.RemoteViews
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.fcm.MyFirebaseMessagingService
import target.ImageTarget

class NotificationIconTarget(
    private val service: MyFirebaseMessagingService,
    private val views: RemoteViews,
) : ImageTarget<Bitmap>() {

    /**
     * Sets the icon on the RemoteViews without calling notify, so the bitmap appears only when
     * these views are next posted.
     */
    override fun onResourceReady(resource: Bitmap) {
        Log.d(service.tag, "onResourceReady: icon")
        views.setImageViewBitmap(R.id.iv_icon, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
