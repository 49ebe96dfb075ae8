package delegates

import preferences.Preference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in one preference: every read and write goes to the preference.
 */
class PreferenceDelegate<T>(private val preference: Preference<T>) : ReadWriteProperty<Any?, T> {

    /**
     * Nothing is cached, so writes made elsewhere to the preference show on the next read.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = preference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = preference.set(value)
}
