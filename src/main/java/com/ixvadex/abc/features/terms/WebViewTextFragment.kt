/*
 * Configures a base web view screen from one of two argument sets. One is the unprefixed title,
 * link and zoomable keys from navigation; the other is the keys prefixed with the class name, set
 * by WebViewTextActivity. Each getter tries the navigation arguments first and falls back to the
 * prefixed key.
 */
package com.ixvadex.abc.features.terms

import app.terms.WebViewTextFragmentArgs
import app.databinding.LayoutWebviewBinding as WebViewBinding
import app.webview.BaseWebViewFragment

class WebViewTextFragment : BaseWebViewFragment() {

    // Arguments set through navigation; null when missing or unreadable.
    private val args: WebViewTextFragmentArgs? by lazy {
        // Missing keys map to null, and a missing zoomable maps to false. Any exception while
        // reading yields null, which sends every getter to its fallback.
        arguments?.let { bundle ->
            try {
                bundle.classLoader = WebViewTextFragmentArgs::class.java.classLoader
                WebViewTextFragmentArgs(
                    if (bundle.containsKey("title")) bundle.getString("title") else null,
                    if (bundle.containsKey("link")) bundle.getString("link") else null,
                    if (bundle.containsKey("zoomable")) bundle.getBoolean("zoomable") else false,
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    override val isZoomEnabled: Boolean get() {
        // Either source can turn zoom on. For example, zoomable false from navigation together
        // with a prefixed flag of true still gives true.
        return args?.zoomable == true
            || arguments?.getBoolean("${javaClass.name}.zoomable", false) == true
    }

    override val toolbarTitle: String? get() {
        return args?.title
            ?: arguments?.getString("${javaClass.name}.title")
    }

    override fun getUrl(): String? {
        // When launched from WebViewTextActivity there is no bare link key, so args.link is null
        // and the prefixed link is used.
        return args?.link
            ?: arguments?.getString("${javaClass.name}.link")
    }

    override fun shouldOverrideUrl(url: String?): Boolean {
        return false
    }

    override fun onBeforeWebSetup() {
        (binding as WebViewBinding?)?.webView?.apply {
            // An initial scale of 1, together with overview mode and a wide viewport, shows the
            // page zoomed out so its whole width fits the view.
            setInitialScale(1)
            settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
            }
        }
    }
}
