package navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

/**
 * Checks the drawer item of the current destination (or of a graph holding it); the view is held
 * weakly and the listener removes itself once the view is gone.
 */
class MenuSync(navigationView: NavigationView) : NavController.OnDestinationChangedListener {
    /**
     * Held weakly so the controller does not keep the view alive.
     */
    private val viewRef = WeakReference(navigationView)

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewRef.get()
        if (view == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Every item is set, so items off the current path are unchecked; with no match, none
            // is checked.
            item.isChecked = destination.hierarchy.any { it.id == item.itemId }
        }
    }
}
