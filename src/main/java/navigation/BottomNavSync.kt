package navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/**
 * Keeps the bottom bar's selection on the item of the current destination's top-level entry; it
 * removes itself from the controller once the bar is gone.
 */
class BottomNavSync(
    private val bottomNavRef: WeakReference<BottomNavigationView>,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val bottomNav = bottomNavRef.get()
        // The bar has been collected, so the listener removes itself and the controller stops
        // holding it.
        if (bottomNav == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = bottomNav.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Checking one item unchecks the others in the bar's single-choice menu; with no match
            // the previous selection stays.
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }
}
