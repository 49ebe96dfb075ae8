package clicks

import android.content.Intent
import android.view.View
import com.ixvadex.abc.features.account.MyAccountActivity
import com.ixvadex.abc.features.home.HomeFragment

/** The points under the card (kind 10): the account screen, whose first tab is the balance. */
class BalanceClickListener(private val kind: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens when the fragment is not attached, as activity is null then.
        val activity = fragment.activity ?: return
        fragment.startActivity(Intent(activity, MyAccountActivity::class.java))
    }
}
