package listeners

import android.view.MenuItem
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationBarView
import navigation.LiveDetailsViewModel
import navigation.NavigationExtensions

/**
 * Bottom bar listener: forwards the chosen item to the callback with the navigation to its
 * destination, keeping each tab's back stack.
 */
class ForwardingHandler2(
    private val callback: LiveDetailsViewModel,
    private val navController: NavController
) : NavigationBarView.OnItemSelectedListener {

    /**
     * The callback decides: the item shows as selected only when it returns true, and navigation
     * runs only if it calls the block.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        callback.onItemSelected(item) {
            NavigationExtensions.onNavDestinationSelected(item, navController, true)
        }
}
