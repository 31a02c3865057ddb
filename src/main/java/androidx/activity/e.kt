package androidx.activity

import android.content.SharedPreferences

/** Preference helpers that AppPreferences calls: store an int, read a string with a default. */
object e {
    @JvmStatic
    fun j(prefs: SharedPreferences?, key: String, value: Int) {
        prefs!!.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun d(prefs: SharedPreferences?, key: String, defaultValue: String?): String? {
        return prefs!!.getString(key, defaultValue)
    }
}
