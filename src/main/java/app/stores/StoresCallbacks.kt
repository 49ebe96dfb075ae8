/*
 * Wraps the fragment's restaurant-selection handler as a plain () -> Unit callback.
 */
package app.stores

import com.ixvadex.abc.features.stores.DirectoryFragment

class StoresCallbacks(
    private val delegatingFragment: DirectoryFragment
) : Function0<Unit> {
    override fun invoke(): Unit =
        delegatingFragment.onRestaurantsSelected()
}
