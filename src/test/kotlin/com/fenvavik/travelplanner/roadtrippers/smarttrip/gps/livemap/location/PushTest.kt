package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SplashActivity
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.fcm.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val dir = TemporaryFolder()

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = context.getSystemService(NotificationManager::class.java)

    /** A local image file for the message's icon and feature URLs. */
    private fun image(name: String) = dir.newFile(name).also { f ->
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /** Hands the service a data message and waits (Glide loads on its own threads) for a notification. */
    private fun deliver(vararg data: Pair<String, String>): Notification? {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        repeat(100) {
            Screens.idle()
            shadowOf(manager).allNotifications.firstOrNull()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun text(n: Notification, id: Int) =
        n.contentView.apply(context, null).findViewById<TextView>(id).text.toString()

    @Test
    fun dataMessagePostsTheCustomNotificationThatOpensTheAppOrTheStore() {
        val fields = arrayOf("icon" to image("icon.png"), "title" to "Sea cams", "short_desc" to "New cameras",
            "long_desc" to "Twenty beaches live", "feature" to image("feature.png"),
            "app_url" to "https://play.google.com/store/apps/details?id=other.app")
        val n = deliver(*fields, "my_app" to "true")!!
        assertEquals("Sea cams", text(n, R.id.tv_title))
        assertEquals("New cameras", text(n, R.id.tv_short_desc))
        assertEquals("Twenty beaches live", text(n, R.id.tv_long_desc))
        assertEquals(SplashActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)

        manager.cancelAll()
        val store = deliver(*fields, "my_app" to "false")!!
        assertEquals("https://play.google.com/store/apps/details?id=other.app", shadowOf(store.contentIntent).savedIntent.dataString)
    }

    @Test
    fun messageWithoutItsTitlePostsNothing() {
        val n = deliver("icon" to image("icon.png"), "short_desc" to "New cameras", "feature" to image("feature.png"),
            "app_url" to "https://play.google.com/store/apps/details?id=other.app", "my_app" to "true")
        assertTrue(n == null)
    }
}
