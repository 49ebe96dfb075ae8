/*
 * Builds Preference objects that read and write one SharedPreferences file. All of them share a
 * single stream of changed keys.
 */
package app.storage

import android.content.SharedPreferences
import io.reactivex.Observable
import preferences.BooleanAdapter
import preferences.LongAdapter
import preferences.Preference
import preferences.StringAdapter

/**
 * Hands out typed preferences over one SharedPreferences file; keyChanges emits each key as it is
 * written while someone listens.
 */
class PreferenceStore(val sharedPreferences: SharedPreferences) {

    /**
     * share() gives all subscribers one platform listener. It is registered on the first
     * subscription, and setCancellable removes it when the last subscriber leaves.
     */
    val keyChanges: Observable<String> = Observable.create<String> { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) emitter.onNext(key)
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.share()

    /**
     * A missing string key reads as the empty default unless another default is passed.
     */
    fun getString(key: String, defaultValue: String = ""): Preference<String> =
        Preference(sharedPreferences, key, defaultValue, StringAdapter.INSTANCE, keyChanges)

    fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> =
        Preference(sharedPreferences, key, defaultValue, BooleanAdapter.INSTANCE, keyChanges)

    fun getLong(key: String, defaultValue: Long): Preference<Long> =
        Preference(sharedPreferences, key, defaultValue, LongAdapter.INSTANCE, keyChanges)
}
