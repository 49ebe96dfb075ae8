/*
 * Reacts to a dialog's dismissal in one of four ways, chosen by action, casting target to the type
 * that action needs. Action 0 returns RESULT_OK and closes a checkout screen, 1 restarts at
 * MainActivity, 2 runs a FormValidator, and any other value finishes a MainActivity.
 */
package app.shop

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import app.validation.FormValidator
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.shop.CheckoutWebViewActivity
import com.ixvadex.abc.features.evdetro.EvdetroAddedCarActivity

class DismissActionListener(
    val action: Int,
    val target: Any?
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (action) {
            0 -> {
                (target as CheckoutWebViewActivity).setResult(Activity.RESULT_OK)
                target.finish()
            }
            1 -> {
                (target as EvdetroAddedCarActivity).startActivity(
                    Intent(target, MainActivity::class.java).apply {
                        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so
                        // MainActivity becomes the only activity in its task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
            2 -> {
                (target as FormValidator).validate()
            }
            else -> {
                (target as MainActivity).finish()
            }
        }
    }
}
