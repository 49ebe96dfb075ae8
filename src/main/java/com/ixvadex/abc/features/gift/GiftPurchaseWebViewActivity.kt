package com.ixvadex.abc.features.gift

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import api.BaseUrlProvider
import app.gift.ui.PurchaseResultObserver
import app.response.ApiResponse
import app.ui.base.BaseActivity
import com.ixvadex.abc.R
import com.ixvadex.abc.exception.AppException

/**
 * Pays for a gift card on the backend's payment page. When the page sends the browser to the
 * receipt, the receipt is fetched and its result shown; no store billing is involved.
 */
class GiftPurchaseWebViewActivity : BaseActivity() {

    /**
     * Stops a second submit when both overloads fire or the page redirects again. The flag is not
     * saved if the activity is recreated.
     */
    private var receiptSubmitted = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Newer platforms call this overload and older ones the string one; both go through
            // handleUrl.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(request.url.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(url)
        }
        // The query comes from the KEY_QUERY extra. Without it the page is requested with an empty
        // query.
        webView.loadUrl(BaseUrlProvider.InstanceHolder.INSTANCE.get().toString() + "GiftPurchase?" + intent.getStringExtra(KEY_QUERY).orEmpty())
    }

    /** The receipt address ends the payment: it is fetched once instead of shown. */
    private fun handleUrl(url: String): Boolean {
        // Any URL containing "GiftReceipt" counts. Returning false lets the web view load other
        // pages itself.
        if (!url.contains("GiftReceipt")) return false
        if (!receiptSubmitted) {
            receiptSubmitted = true
            submitReceipt(this, url)
        }
        // True even on repeats, so the web view never shows the receipt page.
        return true
    }

    companion object {
        const val KEY_QUERY = "key_query"

        /** Fetches the receipt page; status 1 is a paid gift, anything else an error with its message. */
        fun submitReceipt(activity: GiftPurchaseWebViewActivity, url: String) {
            // Indeterminate dialog, passed to subscribeWithDialog together with the request.
            val dialog = ProgressDialog.show(activity, null, activity.getString(R.string.please_wait), true)
            val receipt = activity.apiService.fetchUrl(url).map { page ->
                if (page.status != 1) throw AppException(page.status, page.message.orEmpty(), null, null)
                ApiResponse(200, page.message)
            }
            // Added to the activity's disposables so it is tied to the activity.
            activity.addDisposable(activity.subscribeWithDialog(receipt, dialog, true, false, PurchaseResultObserver(activity, url)))
        }
    }
}
