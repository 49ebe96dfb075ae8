package app.subscriptions

import app.preferences.PreferenceStore
import com.onesignal.common.modeling.SimpleModelStore

internal class SubscriptionModelStore(prefs: PreferenceStore) :
    SimpleModelStore<SubscriptionModel>(
        { SubscriptionModel() },
        "subscriptions",
        prefs,
    ) {
    /**
     * On hydrate, the incoming push subscription keeps the sdk, device OS, carrier, app version
     * and status of the stored push subscription with the same id before all models are replaced.
     */
    override fun replaceAll(
        models: List<SubscriptionModel>,
        tag: String,
    ) {
        // For any other tag, all models are replaced without copying stored fields.
        if (tag != "HYDRATE") {
            return super.replaceAll(models, tag)
        }

        // The models list stays locked while fields are copied and the models are replaced.
        synchronized(models) {
            for (model in models) {
                if (model.type != SubscriptionType.PUSH) {
                    continue
                }

                // When no stored model has this id, the incoming values are kept as they are.
                val existing = get(model.id)
                if (existing != null) {
                    model.sdk = existing.sdk
                    model.deviceOS = existing.deviceOS
                    model.carrier = existing.carrier
                    model.appVersion = existing.appVersion
                    model.status = existing.status
                }

                // Only the first push model in the list is handled, and any later ones are left
                // untouched.
                break
            }

            super.replaceAll(models, tag)
        }
    }
}
