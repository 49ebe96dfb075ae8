/*
 * Shows checkout as a web page and turns the page's result URL into an activity result. The page
 * address is the link extra, then session.artist, a slash and the order id; for example, link "L",
 * artist "A" and order 42 give "LA/42". Any URL that contains "check_result", in any case, ends
 * the flow. The result is RESULT_OK when the URL without its message parameter contains "success",
 * and RESULT_CANCELED otherwise. The message parameter is passed back as the "message" extra.
 */
package com.ixvadex.abc.features.shop

import app.data.artist
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.ui.base.BaseWebViewActivity
import javax.inject.Inject
import session.Session

class CheckoutWebViewActivity : BaseWebViewActivity() {

    companion object {
        const val defaultResult = Activity.RESULT_CANCELED
    }

    @Inject
    lateinit var session: Session

    override fun getToolbarTitle(): String? =
        intent.getStringExtra("com.ixvadex.abc.shop.CheckoutWebViewActivity.title")

    override fun getUrl(): String
        {
            val link =
                intent.getStringExtra("com.ixvadex.abc.shop.CheckoutWebViewActivity.link") ?: ""
            // A missing order id extra becomes 0 in the URL.
            val orderId = intent.getLongExtra("com.ixvadex.abc.shop.CheckoutWebViewActivity.order_id", 0L)

            return link +
                    session.artist + "/" +
                    orderId
        }

    override fun shouldHandleUrl(url: String?): Boolean {
        if (url?.contains("check_result", true) == true) {
            val uri = try { Uri.parse(url) } catch (ignored: Exception) { null }
            val message = uri?.getQueryParameter("message")
            // Removing the message parameter first means words in the message cannot decide the
            // result. If parsing fails, the raw URL is checked instead. This "success" match is
            // case-sensitive.
            if ((uri?.let { withoutMessage(it) } ?: url).contains("success")) {
                runOnUiThread { setResult(Activity.RESULT_OK, Intent().putExtra("message", message)) }
            } else {
                runOnUiThread { setResult(defaultResult, Intent().putExtra("message", message)) }
            }
            // Returning true reports that this URL was handled here. Other URLs return false.
            return true
        }
        return false
    }

    /**
     * Rebuilds the URI with an empty query and adds back every parameter except message. Repeated
     * values are kept in order.
     */
    private fun withoutMessage(uri: Uri): String {
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (name != "message") uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return builder.build().toString()
    }
}
