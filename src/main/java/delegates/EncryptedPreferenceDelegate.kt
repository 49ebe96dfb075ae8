package delegates

import preferences.Preference
import security.Encryptor
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A string property kept encrypted in one preference: written encrypted, read decrypted. A stored
 * value that no longer decrypts reads as "", as encryptExistingPref drops a value it cannot encrypt.
 */
class EncryptedPreferenceDelegate(
    private val preference: Preference<String>,
    private val encryptor: Encryptor
) : ReadWriteProperty<Any?, String> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        try {
            // Any failure, reading or decrypting, yields "" and a printed stack trace.
            encryptor.decrypt(preference.get())
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }

    /**
     * Not caught: an encryption failure reaches the caller and nothing is stored.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
        preference.set(encryptor.encrypt(value))
}
