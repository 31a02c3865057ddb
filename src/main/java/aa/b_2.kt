package aa

import android.content.SharedPreferences

/** Stores a string preference (the AppPreferences setters call it). */
object b_2 {
    @JvmStatic
    fun p(prefs: SharedPreferences?, key: String, value: String?) {
        prefs!!.edit().putString(key, value).apply()
    }
}
