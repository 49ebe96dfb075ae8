/*
 * Base fragment that inflates a WebView layout with a loading view, configures the WebView from
 * overridable properties and loads getUrl(). Subclasses supply the URL and the interception rule.
 * onBeforeWebSetup runs after the toolbar title is set and before the settings are applied, which
 * makes it the hook for work that must come before loading.
 */
package app.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import app.base.ui.BaseBindingFragment
import app.databinding.LayoutWebviewBinding

abstract class BaseWebViewFragment : BaseBindingFragment<LayoutWebviewBinding>() {

    /**
     * Default for isJavaScriptEnabled; subclasses change the property, not this field.
     */
    private val enabled: Boolean = true

    protected open val isJavaScriptEnabled: Boolean
        get() = enabled

    open val isZoomEnabled: Boolean
        get() = false

    open val toolbarTitle: String?
        get() = null

    abstract fun getUrl(): String?

    abstract fun shouldOverrideUrl(url: String?): Boolean

    open fun onBeforeWebSetup() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(
            container = container,
            viewBindingProvider = LayoutWebviewBinding::inflate,
            loadingIncluded = true
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarTitle?.let { title ->
            ((activity as? AppCompatActivity))?.let {
                it.supportActionBar?.title = title
            }
        }
        onBeforeWebSetup()
        binding?.let {
            it.webView?.run {
                settings.javaScriptEnabled = isJavaScriptEnabled
                settings.builtInZoomControls = isZoomEnabled
                settings.setSupportZoom(isZoomEnabled)
                settings.setSupportMultipleWindows(false)
                // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
                // blocking all of them.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                webViewClient = BaseWebViewClient(this@BaseWebViewFragment)
            }
        }
        // A null URL becomes an empty string. The load runs after the client is attached, so the
        // client's page-start callback can show the loading view.
        binding?.let { it.webView.loadUrl(getUrl() ?: "", mapOf()) }
        Log.d("BaseWebView", "WebView url: ${getUrl()}")
    }
}
