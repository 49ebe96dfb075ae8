/*
 * Handles a click either by applying the promo code typed in the cart binding through the view
 * model, or by invoking an order callback with its order.
 */
package app.shop

import android.view.View
import app.model.OrderHistory
import app.resource.Resource
import app.resource.ResourceStatus
import app.ui.binding.CartBinding
import app.ui.inputText
import com.ixvadex.abc.features.shop.CartFragment

/**
 * The meaning of owner and arg depends on kind: 0 takes a cart fragment and its binding, any
 * other value an order callback and its order.
 */
class ClickDispatcher(val owner: Any, val kind: Int, val arg: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val target = this.owner as CartFragment
                val pc = this.arg as CartBinding
                target.hideKeyboard()
                // With no view model, the click only hides the keyboard.
                val viewModel = target.viewModel
                if (viewModel != null) {
                    val code = pc.promoCode
                    val coupon = code.inputText()
                    // The coupon flag is cleared and the loading state set before execute, so
                    // observers show loading before the subscriber gets the result.
                    viewModel.hasCouponLiveData.value = false
                    viewModel.promoCodeState.value = Resource<PromoCodeResult>(ResourceStatus.LOADING)
                    // The subscriber gets the coupon plus the view model's exception factory and
                    // navigator.
                    val subscriber = SelectedItemObserver(viewModel, coupon, viewModel.appExceptionFactory, viewModel.navigator)
                    viewModel.applyPromoCodeUseCase.execute(coupon, subscriber)
                }
            }
            else -> {
                (this.owner as (OrderHistory) -> Any?).invoke(this.arg as OrderHistory)
            }
        }
    }
}
