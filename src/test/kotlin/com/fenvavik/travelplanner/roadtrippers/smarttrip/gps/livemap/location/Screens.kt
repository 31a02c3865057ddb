/*
 * Shared Robolectric drivers. launch installs the manifest's providers, starts the local web
 * service, gives the application fresh preferences, then starts the launcher activity. step
 * performs one named action on the screen; follow then builds every activity the app started, so
 * the activity returned is always the one in front. settle waits for outstanding HTTP calls and
 * the work their answers post. The singleton resets in launch must come before any activity
 * starts, because the app reads them on start.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Activity
import app.policy.AppPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Helpers shared by the tests and the 'start' command: they drive the app as its own code joins it. */
object Screens {
    /** Draws [view] into a bitmap (needs @GraphicsMode(NATIVE)) and writes it as PNG. */
    fun savePng(view: View, file: File): File {
        // maxOf keeps the size at least 1, because createBitmap throws for a zero width or height.
        val bmp = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Creates the ContentProviders the manifest declares (Robolectric creates none by itself). */
    fun installManifestProviders() {
        // androidx.startup's AppInitializer and ProcessLifecycleOwner are JVM-wide singletons that
        // Robolectric does not reset between tests: forget the previous test's Application and counts
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The private counters and flags are set back to the state of no activity started, so the
        // new test's first activity counts as a start; a renamed field would throw
        // NoSuchFieldException.
        val plo = androidx.lifecycle.ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            plo.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(plo, value)
        }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // providers is null when the manifest declares none, and the forEach then does nothing.
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
        info.providers?.forEach { p ->
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(p.name) as Class<android.content.ContentProvider>
            Robolectric.setupContentProvider(cls, p.authority)
        }
    }

    /**
     * Runs every task on the main looper that is due now.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the manifest's launcher and follows every activity that the app starts in turn. */
    fun launch(): Activity {
        installManifestProviders()
        startWebServices()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // AppPreferences is a JVM-wide singleton too: this test's application gets its own
        AppPreferences.instance = AppPreferences(app)
        MyApp.prefHelper = AppPreferences.instance!!
        // No outside host is reached: plain HTTP fetches (the cameras' thumbnails) go to a closed local port and fail
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", "9")
        // error throws if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup takes the activity through create, start and resume, then makes it visible.
        return follow(Robolectric.buildActivity(cls, intent).setup().get())
    }

    /** The activity now in front: the newest one started by [activity]'s chain, built and shown. */
    fun follow(activity: Activity): Activity {
        var current = activity
        // Idling first lets the activity's posted work start the activities it starts.
        idle()
        while (true) {
            // nextStartedActivity removes the intent it returns, so each one is built once. An
            // intent without a component, such as a link, ends the loop unbuilt.
            val next = shadowOf(current).nextStartedActivity ?: return current
            val name = next.component?.className ?: return current
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Activity>
            // The previous activity is not destroyed; it stays created behind the new one.
            current = Robolectric.buildActivity(cls, next).setup().get()
            idle()
        }
    }

    /**
     * A step of the start command: `id` clicks the view, `id=text` types into it, `id@n` picks row n
     * of its drop-down or list, `back` presses back, `wait` lets 2 s of the app's clock pass. A view that the screen lacks is looked for in the dialog
     * on top (its buttons are `button1`, `button2`).
     */
    fun step(activity: Activity, step: String): Activity {
        if (step == "back") {
            @Suppress("DEPRECATION")
            activity.onBackPressed()
        } else if (step == "wait") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        } else {
            // "searchInput=abc" and "toolbarEditDx@0" both reduce to the bare id name; without '='
            // or '@' the whole step is the name.
            val name = step.substringBefore('=').substringBefore('@')
            // getIdentifier returns 0 for a name the app does not define.
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            // The dialog fallback retries unknown names among the platform's ids, so "button1"
            // resolves to android.R.id.button1.
            val v = activity.window.decorView.findViewById<View>(id)
                ?: dialog?.findViewById<View>(if (id != 0) id else activity.resources.getIdentifier(name, "id", "android"))
                ?: error("no view @id/$name on screen")
            // Setting the text fires the field's TextWatchers, as typing would.
            if ('=' in step) (v as TextView).text = step.substringAfter('=')
            else if ('@' in step) (v as? RecyclerView)?.findViewHolderForAdapterPosition(step.substringAfter('@').toInt())?.itemView?.performClick()
                ?: pick(v as AutoCompleteTextView, step.substringAfter('@').toInt())
            else v.performClick()
        }
        // Every step ends on the activity in front, after settle.
        return follow(activity).also { settle() }
    }

    /** The stand-in of GeoNames and OpenWeatherMap (stubs/), whose address the app reads from system properties. */
    fun startWebServices() {
        standin.PlacesWeatherServer.start()
        // Retrofit answers on Android's main thread when it sees the Android VM by its name, which
        // Robolectric's JVM doesn't carry: its Platform is loaded here under that name.
        val vm = System.getProperty("java.vm.name")
        // Retrofit chooses its platform when retrofit2.Platform is first initialized, so the name
        // only needs to hold while the class loads. If an earlier test loaded the class already,
        // this call changes nothing.
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    }

    /** Taps row [row] of the field's drop-down, as a finger would. */
    private fun pick(field: AutoCompleteTextView, row: Int) {
        // The pop-up is shown and idled first so that its list exists before a row is clicked.
        field.showDropDown()
        idle()
        // mPopup is a private field of AutoCompleteTextView, so it is read by reflection.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field)
        (popup as ListPopupWindow).performItemClick(row)
    }

    /**
     * Waits (10 s at most) until no call of the app is under way (OkHttp names its thread after the
     * URL while it runs one) and the main looper has run what the answers posted.
     */
    fun settle() {
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        // It needs three quiet checks in a row, about 90 ms. A running call or a busy looper
        // resets the count to zero.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            val calling = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }
            quiet = if (calling || !shadowOf(Looper.getMainLooper()).isIdle) 0 else quiet + 1
            idle()
        }
    }

    /** One line per view shown: class, id name, size, text. */
    fun tree(v: View, indent: String = "", out: StringBuilder = StringBuilder()): String {
        // A GONE view is skipped with its whole subtree; an INVISIBLE one is listed and marked.
        if (v.visibility == View.GONE) return out.toString()
        // Only ids with a nonzero top byte are looked up as resource names; an id the lookup
        // cannot name is shown in hex, and all other ids print nothing.
        val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "#" + Integer.toHexString(v.id) } else ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val vis = if (v.visibility == View.VISIBLE) "" else " (invisible)"
        out.append("$indent${v.javaClass.simpleName}${if (id.isNotEmpty()) " @$id" else ""} ${v.width}x${v.height}$text$vis\n")
        // Each level of depth adds two spaces of indent.
        if (v is ViewGroup) for (i in 0 until v.childCount) tree(v.getChildAt(i), "$indent  ", out)
        return out.toString()
    }
}
