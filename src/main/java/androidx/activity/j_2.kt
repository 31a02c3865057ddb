package androidx.activity

import android.content.SharedPreferences

/** Stores a boolean preference (the AppPreferences setters call it). */
object j_2 {
    @JvmStatic
    fun e(prefs: SharedPreferences?, key: String, value: Boolean) {
        prefs!!.edit().putBoolean(key, value).apply()
    }
}
