package main

import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.ixvadex.abc.features.home.MainActivity
import databinding.MainBinding

/**
 * Shows the bottom bar and unlocks the drawer only on the top-level destinations (those with a
 * bottom bar item); inner screens get neither, and the options menu is rebuilt for each screen.
 */
class MenuSync2(private val binding: MainBinding, private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val menu = binding.bottomNavigationView.menu
        // A destination counts as top-level when it, or any graph holding it, has a bottom bar
        // item with its id.
        val topLevel = destination.hierarchy.any { menu.findItem(it.id) != null }
        binding.bottomNavigationView.visibility = if (topLevel) View.VISIBLE else View.GONE
        // Locked closed also stops the edge swipe from opening the drawer on inner screens.
        binding.drawerLayout.setDrawerLockMode(
            if (topLevel) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Rebuilds the options menu so each screen gets its own items.
        activity.invalidateOptionsMenu()
    }
}
