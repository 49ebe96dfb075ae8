/*
 * Routes every navigation in the activity's WebView and mirrors page loading in the activity's
 * waiting dialog and, when enabled, a progress bar.
 */
package app.ui.base

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.ixvadex.abc.R

class BaseWebViewClient(
  private val activity: BaseWebViewActivity,
  private val webView: WebView
) : WebViewClient() {

  @Deprecated("Deprecated in Java")
  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    if (!activity.shouldHandleUrl(url)) {
      timber.log.Timber.d("WebView url: $url")
      if (url != null && view != null) {
        view.loadUrl(url)
      }
    }
    // Returning true means WebView never loads a page on its own. URLs the activity does not claim
    // are loaded here, and claimed ones are left to shouldHandleUrl.
    return true
  }

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    val url = request?.url?.toString()
    if (!activity.shouldHandleUrl(url)) {
      timber.log.Timber.d("WebView url: $url")
      if (url != null && view != null) {
        view.loadUrl(url)
      }
    }
    return true
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    activity.showLoading()
    if (activity.isProgressIndicatorEnabled()) {
      // Searched only among the web view's descendants; when no such bar is found, nothing
      // changes.
      webView.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
    }
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    activity.hideLoading()
    if (activity.isProgressIndicatorEnabled()) {
      webView.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }
  }
}
