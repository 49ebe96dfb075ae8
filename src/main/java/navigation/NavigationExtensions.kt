package navigation

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.NavigationUiSaveStateControl

/**
 * Single entry for menu navigation: callers pick the save-state behaviour with one flag instead of
 * calling the opt-in overload themselves.
 */
object NavigationExtensions {
    /**
     * Navigates to the destination whose id is the item's id, popping up to the graph's start
     * destination; saveState keeps and restores the back stack of each top-level destination (the
     * library's two-argument form does that; its three-argument form takes only false).
     */
    @OptIn(NavigationUiSaveStateControl::class)
    fun onNavDestinationSelected(item: MenuItem, navController: NavController, saveState: Boolean): Boolean =
        if (saveState) NavigationUI.onNavDestinationSelected(item, navController)
        else NavigationUI.onNavDestinationSelected(item, navController, false)
}
