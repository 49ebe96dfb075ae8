package listeners

import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView
import navigation.LiveDetailsViewModel
import navigation.NavigationExtensions

/**
 * Drawer listener: the callback decides, the item's destination is navigated to, and the drawer
 * holding the view closes after any choice.
 */
class NavigationItemHandler(
    private val navController: NavController,
    private val callback: LiveDetailsViewModel,
    private val navigationView: NavigationView
) : NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The navigation is passed to the callback unrun, so the callback decides whether it
        // happens and what is returned; false means no back stack is saved.
        val handled = callback.onItemSelected(item) {
            NavigationExtensions.onNavDestinationSelected(item, navController, false)
        }
        (navigationView.parent as? DrawerLayout)?.closeDrawer(navigationView)
        return handled
    }
}
