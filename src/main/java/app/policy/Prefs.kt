/*
 * Static helpers, reachable from Java through @JvmStatic, that write one key per edit and read
 * strings from a SharedPreferences the caller passes in; a null prefs throws NullPointerException
 * at the !! on every call.
 */
package app.policy

import android.content.SharedPreferences

/** The SharedPreferences reads and writes that AppPreferences makes: each write is applied at once. */
object Prefs {
    @JvmStatic
    fun putString(prefs: SharedPreferences?, key: String, value: String?) {
        prefs!!.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putInt(prefs: SharedPreferences?, key: String, value: Int) {
        prefs!!.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putBoolean(prefs: SharedPreferences?, key: String, value: Boolean) {
        prefs!!.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getString(prefs: SharedPreferences?, key: String, defaultValue: String?): String? {
        // A key that holds a value of another type makes getString throw ClassCastException.
        return prefs!!.getString(key, defaultValue)
    }
}
