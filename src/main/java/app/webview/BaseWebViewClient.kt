/*
 * Forwards WebView events to its owning BaseWebViewFragment. Page start and finish show and hide
 * the fragment's loading view, and a URL load is intercepted whenever the fragment's
 * shouldOverrideUrl returns true.
 */
package app.webview

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BaseWebViewClient(private val fragment: BaseWebViewFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        // Nothing happens while the fragment has no view lifecycle owner, and launching in that
        // owner's scope drops the UI update once the view is destroyed.
        fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            fragment.findLoadingWrapper()?.hideLoading()
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            fragment.findLoadingWrapper()?.showLoading()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, urlString: String?): Boolean {
        return if (fragment.shouldOverrideUrl(urlString)) true
        else {
            Log.d("BaseWebView", "WebView url: $urlString")
            false
        }
    }

    /**
     * On API 24 and later the URL comes from the request, and a null request passes null to
     * shouldOverrideUrl. Returning false lets the WebView load the page itself.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        val urlString = request?.url?.toString()
        return if (fragment.shouldOverrideUrl(urlString)) true else {
            Log.d("BaseWebView", "WebView url: $urlString")
            false
        }
    }
}
