package callbacks

import android.view.MenuItem
import androidx.core.view.GravityCompat
import com.ixvadex.abc.features.home.MainActivity
import databinding.MainBinding
import handlers.DrawerListener

/**
 * Bottom bar item choice: closes the drawer if open and navigates, to the shop tab once the shop
 * customer token is there (DrawerListener.withShopToken); until then the shown tab stays selected.
 * kind is the bar (6) it serves.
 */
class DrawerListener2(
    private val activity: MainActivity,
    private val kind: Int,
    private val binding: MainBinding
) : (MenuItem, () -> Boolean) -> Boolean {

    override fun invoke(item: MenuItem, navigate: () -> Boolean): Boolean {
        // The drawer is closed for every item, even when navigation is held back.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // The result is passed on unchanged.
        return DrawerListener.withShopToken(activity, item, navigate)
    }
}
