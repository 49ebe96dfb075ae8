/*
 * Saves the owner's current value into a Bundle as JSON under the "movie" key.
 */
package app.selrolia

import android.os.Bundle
import bundle.BundleBuilder
import app.shared.ui.MovieDataSource
import androidx.savedstate.SavedStateRegistry as DataSourceConfig

class MovieStateProvider(val owner: SelroLia<*>) : DataSourceConfig.SavedStateProvider {
    override fun saveState(): Bundle {
        // The owner must also be a MovieDataSource. Otherwise this cast throws ClassCastException.
        val dataSource = owner as MovieDataSource

        // A null value is saved as an empty string, not left out.
        val data = owner.value ?: return BundleBuilder.of(Pair("movie", ""))

        val value = dataSource.gson.toJson(data, dataSource.typeRef.type)
        return BundleBuilder.of(Pair("movie", value))
    }
}
