/*
 * Supplies entries for a BoundedCache constructed with 20, reading from a shared
 * MeasurementConfigStore. On each miss, create() ensures the store is initialized, then applies
 * the key's stored config or loads it. Finally it looks the key up in the store's derived cache.
 */
package app.measurement

import android.text.TextUtils

import cache.BoundedCache
import com.google.android.gms.internal.measurement.A_2
import validation.Args

import java.util.LinkedHashMap

class LruSessionCache : BoundedCache<String, A_2> {
    constructor(store: MeasurementConfigStore) : super(20) {
        this.store = store
    }

    val store: MeasurementConfigStore

    override fun create(key: String): A_2? {
        Args.requireNotEmpty(key)
        this.store.ensureInitialized()
        Args.requireNotEmpty(key)
        if(TextUtils.isEmpty(key))return null
        var config = this.store.configs.get(key)
        // A lookup happens only when a stored config exists and its u() is non-zero; a missing
        // config or a u() of 0 yields null.
        return if(config!=null&&config.u()!=0){
            if (this.store.configs.containsKey(key)&&this.store.configs.get(key)!=null) {
                this.store.applyConfig(key, this.store.configs.get(key)!!)
            } else {
                this.store.loadConfig(key)
            }
            val derived = this.store.derivedCache
            // copy the entries under the cache lock before reading
            val snapshot = synchronized(derived.lock) {
                val copy = LinkedHashMap<Any?, Any?>(derived.backing.map.entries.size)
                for (entry in derived.backing.map.entries) {
                    copy.put(entry.key, entry.value)
                }
                copy
            }
            // The lookup runs on the copy after the lock is released and returns null when the
            // derived cache has no entry for the key.
            snapshot.get(key) as A_2?
        }else null
    }
}
