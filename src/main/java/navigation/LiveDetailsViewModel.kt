package navigation

import android.view.MenuItem

/**
 * Holds the callback a menu listener asks before it navigates: it gets the selected item and the
 * navigation to run, and returns whether the item counts as selected.
 */
data class LiveDetailsViewModel(val onItemSelected: (MenuItem, () -> Boolean) -> Boolean)
