/*
 * Single-instance adapter that lets a Preference read and write Int values through getInt and
 * putInt.
 */
package preferences

import android.content.SharedPreferences

enum class IntegerAdapter : Preference.Adapter<Int> {
    INSTANCE;

    override fun get(key: String, preferences: SharedPreferences, defaultValue: Int): Int =
        preferences.getInt(key, defaultValue)

    override fun set(key: String, value: Int, editor: SharedPreferences.Editor) {
        editor.putInt(key, value)
    }
}
