package com.ixvadex.abc.features.web

import app.di.BackendConfig
import app.ui.base.BaseWebViewActivity

/** A web page in the app (extras "url" and "title"), e.g. the cinema's page from a movie's banner. */
class WebViewActivity : BaseWebViewActivity() {
    override fun onPreWebSetup() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getToolbarTitle(): String? = intent.getStringExtra("title")

    /**
     * A missing "url" extra passes "" on.
     */
    override fun getUrl(): String = BackendConfig.url(intent.getStringExtra("url") ?: "")

    // Every link of the page stays in this web view.
    override fun shouldHandleUrl(url: String?): Boolean = false
}
