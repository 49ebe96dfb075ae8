package api

import com.google.gson.Gson
import dagger.internal.Factory

/**
 * The one Gson given to every Retrofit; the models name their JSON keys with SerializedName, so it
 * needs no settings.
 */
class GsonFactory : Factory<Gson> {
    /**
     * A new Gson is made on every call; only the factory instance is shared.
     */
    override fun get(): Gson = Gson()

    object InstanceHolder {
        @JvmField
        val INSTANCE = GsonFactory()
    }
}
