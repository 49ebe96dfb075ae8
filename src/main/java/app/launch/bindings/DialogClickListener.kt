/*
 * Handles a dialog button click by choosing a branch from bindingId and casting binding to the
 * screen, model or lambda that branch needs. Here id 1 calls the helper's positive path. ID_ACTION
 * and any other unmatched id run binding as a no-argument function. A mismatched binding type
 * throws ClassCastException.
 */
package app.launch.bindings

import androidx.lifecycle.viewModelScope
import app.dialog.DialogHelper
import app.evdetro.carinfo.deleteCarJob
import kotlinx.coroutines.launch

/**
 * Button handler shared by several dialogs: `bindingId` selects the handler
 * and `binding` is the object it acts on.
 */
internal class DialogClickListener(
    private val bindingId: Int,
    private val binding: Any,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        when (bindingId) {
            ID_ACTION_DIALOG_HANDLER -> {
                val model = binding as DialogHelper.ActionDialogModel
                DialogHelper.onPositive(model, dialog, which)
            }
            ID_SPLASH_CALL_LOGOUT -> {
                val activity = binding as com.ixvadex.abc.features.launch.SplashActivity
                activity.logout()
            }
            ID_CART_CHANGE_SHIPPING_DIALOG -> {
                val fragment = binding as com.ixvadex.abc.features.shop.CartFragment
                // A null viewModel makes the safe call skip the selection without error.
                fragment.viewModel?.selectShippingAddress(fragment.selectedCard)
            }
            ID_EVDETRO_CAR_INFO_ACTIVITY -> {
                val activity = binding as com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity
                val viewModel = activity.viewModel
                // With no current car the click does nothing, because return leaves onClick before
                // any coroutine is launched.
                val car = viewModel.currentCar ?: return
                // Deletion runs in the view model's scope, so it outlives the dialog and is
                // cancelled only with the view model.
                viewModel.viewModelScope.launch {
                    viewModel.deleteCarJob(car)
                }
            }
            else -> {
                val action = binding as Function0<*>
                action.invoke()
            }
        }
    }

    companion object {
        const val ID_ACTION_DIALOG_HANDLER = 1
        const val ID_SPLASH_CALL_LOGOUT = 0
        const val ID_CART_CHANGE_SHIPPING_DIALOG = 2
        const val ID_EVDETRO_CAR_INFO_ACTIVITY = 3
        const val ID_ACTION = 4
    }
}
