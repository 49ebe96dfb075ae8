package callbacks

import android.view.MenuItem
import androidx.core.view.GravityCompat
import com.ixvadex.abc.features.home.MainActivity
import databinding.MainBinding

/**
 * Bottom bar item choice: closes the drawer if open and navigates once the shop customer token is
 * there (MainActivity.refreshTokenThen). kind is the bar (6) it serves.
 */
class DrawerListener2(
    private val activity: MainActivity,
    private val kind: Int,
    private val binding: MainBinding
) : (MenuItem, () -> Boolean) -> Boolean {

    override fun invoke(item: MenuItem, navigate: () -> Boolean): Boolean {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        MainActivity.refreshTokenThen(activity) { navigate() }
        return true
    }
}
