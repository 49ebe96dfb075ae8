package app.clicks

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavHelper
import app.shop.ShopBottomSheet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.features.movies.MovieDetailsActivity
import com.ixvadex.abc.features.shop.CartFragment
import shop.CheckoutViewModel

/**
 * A screen's second action button: on a movie's details (kind 2) it opens the movie's trailer.
 * The shop's owners (ShopBottomSheet kind 5, CartFragment kind 3) get their branches from the shop.
 */
class SecondaryActionClickListener(val kind: Int, val owner: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null owner or any other owner type ignores the click.
        when (owner) {
            is MovieDetailsActivity -> owner.openWebsite(owner.movie?.trailer)
            is CartFragment -> choosePayment(owner)
            is ShopBottomSheet -> owner.dismiss()
        }
    }

    /**
     * The cart's payment button: checkout needs a shipping address and a card type that may pay;
     * then the member picks cash on delivery or online payment (online only where the card type
     * allows card payment), and the checkout form opens for that payment type.
     */
    private fun choosePayment(fragment: CartFragment) {
        // A fragment that is no longer attached has no activity, so the click is dropped.
        val activity = fragment.activity ?: return
        if (!fragment.checkoutEnabled) {
            MaterialAlertDialogBuilder(activity).setMessage(R.string.cart_address_required)
                .setPositiveButton(R.string.app_ok, null).show()
            return
        }
        // Online payment is offered only when the shop settings say so; with no settings loaded
        // yet, cash is the only choice.
        val types = if (fragment.getDataStore().authResult?.allowCardPayment == true) listOf("cash", "online") else listOf("cash")
        // Labels keep the order of types, so the picked index points straight back into types.
        val labels = types.map { fragment.getString(if (it == "cash") R.string.payment_cash else R.string.payment_online) }
        MaterialAlertDialogBuilder(activity).setTitle(R.string.payment_type)
            .setItems(labels.toTypedArray()) { _, which ->
                ViewModelProvider(activity.viewModelStore, fragment.getViewModelFactory())[CheckoutViewModel::class.java]
                    .paymentType = types[which]
                // The payment type is set on the view model held in the activity's store before
                // navigating, so a screen in the same activity that asks that store for
                // CheckoutViewModel sees the choice.
                NavHelper.findNavController(fragment).navigate(R.id.action_cart_to_checkout)
            }.show()
    }
}
