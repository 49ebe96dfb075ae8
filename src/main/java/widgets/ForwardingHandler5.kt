package widgets

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Reselecting the current bottom bar item keeps it checked and does not navigate again.
 */
class ForwardingHandler5 : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        item.isChecked = true
    }
}
