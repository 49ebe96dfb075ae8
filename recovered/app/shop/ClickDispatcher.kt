/*
 * Routes a view click to one of three actions picked by kind, with owner and arg cast to the types
 * that action needs. If a kind is paired with the wrong objects, the click fails with
 * ClassCastException.
 */
package app.shop

import android.view.View
import app.model.OrderHistory
import app.shared.ui.Resource
import app.shared.ui.ResourceStatus
import app.ui.binding.CartBinding
import app.ui.inputText
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.features.shop.CartFragment

class ClickDispatcher(val owner: Any, val kind: Int, val arg: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val target = this.owner as CartFragment
                val pc = this.arg as CartBinding
                target.hideKeyboard()
                val viewModel = target.viewModel
                if (viewModel != null) {
                    val code = pc.promoCode
                    val coupon = code.inputText()
                    // The coupon flag is cleared and the promo state set to loading before the use
                    // case runs, so observers see loading ahead of any result.
                    viewModel.hasCouponLiveData.i(false)
                    viewModel.promoCodeState.i(Resource<PromoCodeResult>(ResourceStatus.LOADING))
                    val subscriber = PromoCodeSubscriber(viewModel, coupon, viewModel.promoCodeMessage, viewModel.promoCodeError)
                    viewModel.applyPromoCodeUseCase.execute(coupon, subscriber)
                }
            }
            1 -> {
                val target = this.owner as Snackbar
                val listener = this.arg as View.OnClickListener
                // The wrapped listener runs before the snackbar call below.
                listener.onClick(view)
                target.b(1)
            }
            else -> {
                (this.owner as (OrderHistory) -> Any?).invoke(this.arg as OrderHistory)
            }
        }
    }
}
