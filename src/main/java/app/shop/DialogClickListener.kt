/*
 * Runs the action for one of two dialogs when a dialog button is clicked, choosing it by type and
 * casting owner and argument to match.
 */
package app.shop

import android.content.DialogInterface
import app.ads2.SubscribeEmailObserver
import app.model.CartItem
import app.shop2.SubscribeEmailUseCase
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.shop.CartFragment

// type 0 removes a cart item (owner: CartFragment, argument: CartItem);
// any other type sets the customer e-mail (owner: MainActivity, argument: String)
class DialogClickListener(
    private val owner: Any,
    private val type: Int,
    private val argument: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The which argument is never checked, so every button this listener is attached to runs
        // the same action.
        when (type) {
            0 -> {
                // A mismatched owner or argument throws ClassCastException here.
                val fragment = owner as CartFragment
                val item = argument as CartItem
                fragment.apply {
                    viewModel?.apply {
                        // updatingItem is cleared before removal starts, and the remover gets a
                        // callback that sets loading to true.
                        updatingItem.value = false
                        // The view model itself is passed in along with its use case, event,
                        // exception factory and navigator, and execute runs at once.
                        CartItemRemover(
                            item,
                            this,
                            deleteItemFromCartUseCase,
                            deleteItemEvent,
                            appExceptionFactory,
                            navigator, { loading.value = true }
                        ).execute()
                    }
                }
            }
            else -> {
                val activity = owner as MainActivity
                val email = argument as String
                activity.apply {
                    // The result goes to a SubscribeEmailObserver built from the same activity,
                    // e-mail and exception mapper.
                    setCustomerEmailUseCase.subscribe(
                        SubscribeEmailUseCase.Params(email),
                        SubscribeEmailObserver(activity, email, apiExceptionMapper)
                    )
                }
            }
        }
    }
}
