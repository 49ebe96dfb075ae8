/*
 * Reacts to each cart loading result by updating the cart fragment's screen. A successful result
 * shows the total price and switches the coupon controls between an applied-coupon state and an
 * editable state. An error shows its message, with a retry action when the result carries one, and
 * picks the message helpers by whether the loading view is still loading. Any other status is
 * ignored.
 */
package app.shop

import android.view.View
import androidx.lifecycle.Observer
import app.resource.Resource
import app.resource.ResourceStatus
import app.format.bindPrice
import app.model.CartInfo
import app.news.YoutubeClickListener
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CartFragment

class CartStateObserver(private val fragment: CartFragment) : Observer<Resource<*>?> {

    override fun onChanged(value: Resource<*>?) {
        // A null emission leaves the screen as it is.
        value ?: return
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                // A SUCCESS result must carry a CartInfo, or this line throws.
                val cartInfo = value.data!! as CartInfo
                // Nothing is updated while the fragment has no binding.
                fragment.binding?.run {
                    // The discounted total is shown if present, then the plain total, then 0.0;
                    // e.g. discounted null and total 120.0 shows 120.0.
                    totalPrice.bindPrice(cartInfo.discountedTotalPrice ?: cartInfo.totalPrice ?: 0.0, " LBP")
                    val couponCode = cartInfo.couponCode
                    // Any non-null code, even an empty one, counts as applied, so the field is
                    // locked and only the remove button is shown.
                    val usePromo = couponCode != null
                    if (usePromo) {
                        promoCode.editText?.setText(couponCode)
                        promoCode.editText?.isEnabled = false
                        applyCoupon.visibility = View.INVISIBLE
                        removeCoupon.visibility = View.VISIBLE
                        removeCoupon.setOnClickListener(YoutubeClickListener(2, fragment))
                    } else {
                        promoCode.editText?.setText("")
                        promoCode.editText?.isEnabled = true
                        applyCoupon.visibility = View.VISIBLE
                        removeCoupon.visibility = View.INVISIBLE
                        applyCoupon.setOnClickListener(ClickDispatcher(fragment, 0, this))
                    }
                }
            }
            ResourceStatus.ERROR -> {
                val loadingLayout = fragment.loadingLayout?.loadingView
                // A missing message is shown as empty text rather than skipped.
                val message = value.message ?: ""
                val retry = value.action

                // While the loading view is loading, the loading-message helpers are used;
                // otherwise the plain message or the snackbar is used.
                if (loadingLayout?.isLoading == true) {
                    if (retry == null) {
                        fragment.showLoadingMessage(message)
                    } else {
                        fragment.showMessageWithAction(
                            R.string.retry,
                            message,
                            retry
                        )
                    }
                } else {
                    if (retry == null) {
                        fragment.showMessage(message)
                    } else {
                        fragment.showSnackbarWithAction(
                            R.string.retry,
                            message,
                            retry
                        )
                    }
                }
            }
            else -> return
        }
    }
}
