package preferences

import android.content.SharedPreferences
import io.reactivex.Observable

/**
 * One key of a SharedPreferences file. get() gives the default while the key is unset; set()
 * writes the value through the adapter.
 */
class Preference<T>(
    val sharedPreferences: SharedPreferences,
    val key: String,
    val defaultValue: T,
    private val adapter: Adapter<T>,
    val keyChanges: Observable<String>
) {

    /**
     * Reads and writes one value type.
     */
    interface Adapter<T> {
        fun get(key: String, preferences: SharedPreferences, defaultValue: T): T

        fun set(key: String, value: T, editor: SharedPreferences.Editor)
    }

    /**
     * An unset key never reaches the adapter, so adapters only read keys that exist.
     */
    fun get(): T =
        if (sharedPreferences.contains(key)) adapter.get(key, sharedPreferences, defaultValue) else defaultValue

    fun set(value: T) {
        val editor = sharedPreferences.edit()
        adapter.set(key, value, editor)
        // apply() writes in the background: the new value is readable at once, and write failures
        // are not reported.
        editor.apply()
    }
}
