package com.ixvadex.abc.features.shop.web

import android.webkit.WebStorage
import androidx.activity.addCallback
import app.ui.base.BaseWebViewActivity

class ShopWebActivity : BaseWebViewActivity() {
    override val url: String?
        get() = intent?.getStringExtra("ShopWebActivity__url")
    override val zoomEnabled: Boolean
        get() = false
    override val toolbarVisible = true
    override val progressIndicatorEnabled = true

    /**
     * Returning false keeps every navigation inside the WebView.
     */
    override fun handleUrl(url: String): Boolean = false

    override fun onPreWebSetup() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // While the WebView has history, back steps through pages; otherwise the callback disables
        // itself and re-dispatches so the default back handling closes the activity.
        onBackPressedDispatcher.addCallback(this) {
            val webView = binding?.webView
            if (webView == null || !webView.canGoBack()) {
                isEnabled = false
                this@ShopWebActivity.onBackPressedDispatcher.onBackPressed()
            } else binding?.webView?.goBack()
        }
    }

    override fun onPostWebSetup() {
        WebStorage.getInstance().getOrigins { }
    }
}
