/*
 * Glide target that writes a downloaded bitmap into the iv_icon slot of a notification's
 * RemoteViews. Unlike FeatureIconTarget, it never calls notify, so the icon appears only when a
 * notification using these views is built and posted elsewhere.
 */
package notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.RemoteViews
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.fcm.MyFirebaseMessagingService
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class NotificationIconTarget(
    private val service: MyFirebaseMessagingService,
    private val views: RemoteViews,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Log.d(service.tag, "onResourceReady: icon")
        views.setImageViewBitmap(R.id.iv_icon, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
