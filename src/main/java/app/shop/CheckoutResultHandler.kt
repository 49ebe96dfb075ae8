/*
 * Routes a placed order by payment method. "cash" shows a non-cancelable thank-you dialog whose
 * dismissal chains to CashDismissListener, and "online" opens CheckoutWebViewActivity with title,
 * payment link and order id. Any other method string does nothing.
 */
package app.shop

import android.content.Intent
import app.model.Order
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CheckoutFragment
import com.ixvadex.abc.features.shop.CheckoutWebViewActivity

class CheckoutResultHandler(val f: CheckoutFragment) : Function1<Pair<String, Order>, Unit> {
    override fun invoke(pair: Pair<String, Order>) {
        val (paymentMethod, order) = pair
        // Skipped if the fragment has no activity. This dialog shows the fixed cash message; the
        // order's own message appears in the dialog that follows.
        if ("cash" == paymentMethod) f.activity?.let { val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(it, 0); builder.setTitle(R.string.thank_you); builder.setMessage(R.string.cash_message); builder.setPositiveButton(R.string.ok, null); val listener = CashDismissListener(f, pair); builder.setOnDismissListener(listener); builder.setCancelable(false); builder.show() }
        else if ("online" == paymentMethod) {
            // Skipped if the fragment has no context, so no payment screen opens for a detached
            // fragment.
            f.context?.let {
                val title = f.getString(R.string.shop)
                val link = app.di.BackendConfig.url("https://shop.example/la_app/payment/")
                val id = order.id
                val webViewIntent = Intent(it, CheckoutWebViewActivity::class.java)
                webViewIntent.putExtra("com.ixvadex.abc.shop.CheckoutWebViewActivity.title", title)
                webViewIntent.putExtra("com.ixvadex.abc.shop.CheckoutWebViewActivity.link", link)
                webViewIntent.putExtra("com.ixvadex.abc.shop.CheckoutWebViewActivity.order_id", id)
                // The web view's result returns to this fragment's onActivityResult under request
                // code 1001.
                f.startActivityForResult(webViewIntent, 1001)
            }
        }
    }
}
