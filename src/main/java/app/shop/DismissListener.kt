/*
 * Handles dialog dismissal. Kind 0 relaunches MainActivity from a CheckoutFragment as a fresh task
 * and finishes the current activity; any other kind finishes the EvdetroAddCreditCardWebActivity
 * owner.
 */
package app.shop

import android.content.DialogInterface
import android.content.Intent
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.shop.CheckoutFragment
import com.ixvadex.abc.features.evdetro.EvdetroAddCreditCardWebActivity

class DismissListener(val kind: Int, val owner: Any) : DialogInterface.OnDismissListener {
    /**
     * NEW_TASK with CLEAR_TASK empties the back stack, so the checkout screens cannot be returned
     * to, and show_feature_popup is passed as false.
     */
    override fun onDismiss(dialog: DialogInterface) { when (kind) { 0 -> { val f = owner as CheckoutFragment; val mainActivityIntent = Intent(f.activity, MainActivity::class.java); mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK); mainActivityIntent.putExtra("show_feature_popup", false); f.startActivity(mainActivityIntent); f.activity?.finish() }; else -> { (owner as EvdetroAddCreditCardWebActivity).finish() } } }
}
