/*
 * Reads the language from the stored properties model and falls back to the device language when
 * none is stored. Setting a value writes it to the model, so later reads return it instead of the
 * device language.
 */
package app.language

import app.locale.LanguageProvider
import com.onesignal.user.internal.properties.PropertiesModelStore

internal class PropertiesLanguageProvider(private val _propertiesModelStore: PropertiesModelStore) :
    LanguageProvider {
    private var deviceLanguageProvider: DeviceLanguageProvider = DeviceLanguageProvider()

    override var language: String
        get() {
            val model = _propertiesModelStore.model
            return model.language ?: deviceLanguageProvider.language
        }
        set(value) {
            val model = _propertiesModelStore.model
            model.language = value
        }
}
