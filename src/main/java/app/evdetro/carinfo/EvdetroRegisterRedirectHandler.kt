/*
 * Callback that turns a register view model redirect action into a screen change. The add-car
 * action opens the add-car screen on top of the register screen, while the car-info action
 * replaces the register screen.
 */
package app.evdetro.carinfo

import android.content.Intent
import app.webview.overrideActivityTransitionCompat
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity
import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity

internal class EvdetroRegisterRedirectHandler(private val activity: EvdetroRegisterActivity) :
    (EvdetroRegisterViewModel.RedirectActionMappings) -> Unit {

    override fun invoke(action: EvdetroRegisterViewModel.RedirectActionMappings) {
        // Any entry that is neither add-car nor ordinal 1 does nothing.
        when (action) {
            EvdetroRegisterViewModel.RedirectActionMappings.REDIRECT_TO_ADD_CAR -> {
                activity.startActivity(Intent(activity, EvdetroAddCarActivity::class.java))
            }

            // Only the second redirect entry opens the car info screen.
            else -> if (action.ordinal == 1) {
                activity.startActivity(Intent(activity, EvdetroCarInfoActivity::class.java))
                activity.overrideActivityTransitionCompat(0, 0)
                // Finishing removes the register screen, so going back from car info does not
                // return to it.
                activity.finish()
            }
        }
    }

}
