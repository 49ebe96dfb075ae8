/*
 * Single-instance adapters for String, Boolean and Long values. Preference uses them to read a key
 * with its default and to stage a write on an editor, which Preference then applies.
 */
package preferences

import android.content.SharedPreferences

enum class StringAdapter : Preference.Adapter<String> {
    INSTANCE;

    /**
     * getString is declared nullable, so a null result is replaced by the default to keep the
     * non-null String type.
     */
    override fun get(key: String, preferences: SharedPreferences, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun set(key: String, value: String, editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}

enum class BooleanAdapter : Preference.Adapter<Boolean> {
    INSTANCE;

    override fun get(key: String, preferences: SharedPreferences, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun set(key: String, value: Boolean, editor: SharedPreferences.Editor) {
        editor.putBoolean(key, value)
    }
}

enum class LongAdapter : Preference.Adapter<Long> {
    INSTANCE;

    override fun get(key: String, preferences: SharedPreferences, defaultValue: Long): Long =
        preferences.getLong(key, defaultValue)

    override fun set(key: String, value: Long, editor: SharedPreferences.Editor) {
        editor.putLong(key, value)
    }
}
