/*
 * Glide target that places a downloaded bitmap into the iv_feature slot of a notification's
 * RemoteViews. It then posts the notification again under notificationId, replacing any
 * notification with that id so the image shows. Clearing the load does nothing, so the
 * notification keeps its current look.
 */
package notification

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.fcm.MyFirebaseMessagingService
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class FeatureIconTarget(
    private val service: MyFirebaseMessagingService,
    private val views: RemoteViews,
    private val manager: NotificationManager,
    private val notificationId: Int,
    private val builder: NotificationCompat.Builder
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Log.d(service.tag, "onResourceReady: feature")
        views.setImageViewBitmap(R.id.iv_feature, resource)
        // The RemoteViews change only reaches the screen once the notification is built and notify
        // is called again.
        manager.notify(notificationId, builder.build())
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
