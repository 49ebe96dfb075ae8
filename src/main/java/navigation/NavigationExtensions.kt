package navigation

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.NavigationUiSaveStateControl

object NavigationExtensions {
    /**
     * Navigates to the destination whose id is the item's id, popping up to the graph's start
     * destination; saveState keeps and restores the back stack of each top-level destination.
     */
    @OptIn(NavigationUiSaveStateControl::class)
    fun onNavDestinationSelected(item: MenuItem, navController: NavController, saveState: Boolean): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController, saveState)
}
