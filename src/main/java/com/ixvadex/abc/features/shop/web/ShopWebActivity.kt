/*
 * Opens in a web view the URL passed in the "ShopWebActivity__url" extra, with a toolbar and
 * progress indicator and zoom turned off. Back presses step through the web view's history before
 * leaving the screen.
 */
package com.ixvadex.abc.features.shop.web

import android.webkit.WebStorage
import androidx.activity.addCallback
import app.ui.base.BaseWebViewActivity

class ShopWebActivity : BaseWebViewActivity() {
    override fun getUrl(): String? =
        intent?.getStringExtra("ShopWebActivity__url")
    override fun isZoomEnabled(): Boolean =
        false
    override fun isToolbarVisible() = true
    override fun isProgressIndicatorEnabled() = true

    override fun shouldHandleUrl(url: String?): Boolean = false

    override fun onPreWebSetup() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // When there is no page to go back to, the callback disables itself and sends the back
        // press again, so the default handling closes the screen instead of calling this callback
        // once more.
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
