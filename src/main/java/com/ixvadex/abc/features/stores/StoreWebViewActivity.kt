/*
 * Shows a store's web page, reading the toolbar title and the URL from intent extras. A missing
 * link extra yields an empty URL. Any tel: link is handed to the dialer instead of being loaded.
 */
package com.ixvadex.abc.features.stores

import android.content.Intent
import android.net.Uri
import app.ui.base.BaseWebViewActivity

class StoreWebViewActivity : BaseWebViewActivity() {
    override fun onPreWebSetup() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getToolbarTitle(): String? =
        intent.getStringExtra("com.ixvadex.abc.features.stores.StoreWebViewActivity__title")

    override fun getUrl(): String =
        intent.getStringExtra("com.ixvadex.abc.features.stores.StoreWebViewActivity__link") ?: ""

    /**
     * Returning true marks the URL as handled here. Any other URL, including null, returns false
     * and is left to the base class.
     */
    override fun shouldHandleUrl(url: String?): Boolean {
        if (url?.startsWith("tel:") == true) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            return true
        }
        return false
    }

    companion object {
        const val defaultCode = 0
    }
}
