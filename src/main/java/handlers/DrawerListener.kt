package handlers

import android.content.Intent
import android.view.MenuItem
import com.ixvadex.abc.R
import com.ixvadex.abc.features.checkin.CheckinActivity
import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity
import com.ixvadex.abc.features.home.MainActivity

/**
 * Drawer item choice: the items that are screens of their own start their activity; every other
 * item is a destination of the graph, navigated to at once, or for the shop's own screens once the
 * shop customer token is there (MainActivity.refreshTokenThen). kind is the drawer (6) it serves.
 */
class DrawerListener(private val kind: Int, private val activity: MainActivity) :
    (MenuItem, () -> Boolean) -> Boolean {

    override fun invoke(item: MenuItem, navigate: () -> Boolean): Boolean {
        val screen = when (item.itemId) {
            // Items listed here open their own activity and never reach the graph.
            R.id.drawer_checkin -> CheckinActivity::class.java
            R.id.drawer_evdetro -> EvdetroRegisterActivity::class.java
            else -> null
        }
        if (screen != null) {
            activity.startActivity(Intent(activity, screen))
            // False: no destination of the graph was shown for this item.
            return false
        }
        return withShopToken(activity, item, navigate)
    }

    companion object {
        /** The destinations that show the shop's data, which the shop serves with the customer token. */
        private val shop = setOf(R.id.menu_shop, R.id.favoritesFragment, R.id.ordersHistoryFragment)

        /** Navigates; to a shop destination only once the token is there. True when it navigated at once. */
        fun withShopToken(activity: MainActivity, item: MenuItem, navigate: () -> Boolean): Boolean {
            // Destinations outside the shop navigate at once, whatever the token state.
            if (item.itemId !in shop) return navigate()
            var shown = false
            // shown turns true only if refreshTokenThen runs the block before returning; a later
            // navigation still returns false.
            MainActivity.refreshTokenThen(activity) { shown = navigate() }
            return shown
        }
    }
}
