package app.shop

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.shop.CheckoutWebViewActivity
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

class EvdetroDismissListener(
    val activity: BaseVBActivity<*>,
    val action: Int
) : DialogInterface.OnDismissListener {

    /**
     * Action 0 opens MainActivity in a cleared task with show_feature_popup false, then sets
     * RESULT_OK and finishes the checkout activity. Any other action requires activity to be a
     * EvdetroCarInfoActivity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        when (action) {
            0 -> {
                val checkoutActivity = activity as CheckoutWebViewActivity
                checkoutActivity.startActivity(
                    Intent(checkoutActivity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("show_feature_popup", false)
                    }
                )
                checkoutActivity.setResult(Activity.RESULT_OK)
                checkoutActivity.finish()
            }
            else -> {
                (activity as EvdetroCarInfoActivity).finish()
            }
        }
    }
}
