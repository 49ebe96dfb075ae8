/*
 * Base activity that shows one WebView page. onCreate is final so its order holds: it inflates the
 * layout, sets the title, configures the view between the onPreWebSetup and onPostWebSetup hooks,
 * then loads getUrl. Subclasses supply the URL and the routing rule, and BaseWebViewClient calls
 * back into showLoading and hideLoading while pages load.
 */
package app.ui.base

import android.app.ProgressDialog
import android.os.Bundle
import android.webkit.WebSettings
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityBaseWebViewBinding
import com.ixvadex.abc.databinding.ToolbarDefaultBinding

abstract class BaseWebViewActivity : BaseVBActivity<ActivityBaseWebViewBinding>() {

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setupContentView(ActivityBaseWebViewBinding::inflate, isToolbarVisible(), ToolbarDefaultBinding::inflate)
    getToolbarTitle()?.let { title ->
      supportActionBar?.title = title
    }

    onPreWebSetup()
    binding?.webView?.let { webView ->

      webView.settings.apply {
        javaScriptEnabled = this@BaseWebViewActivity.javaScriptEnabled
        builtInZoomControls = isZoomEnabled()
        setSupportZoom(isZoomEnabled())
        // Links that ask for a new window load in this view instead of opening another one.
        setSupportMultipleWindows(false)
      }
      // Compatibility mode lets an HTTPS page load some insecure subresources, such as images,
      // rather than blocking all of them.
      webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      webView.webViewClient = BaseWebViewClient(this, webView)
    }
    onPostWebSetup()

    binding?.webView?.loadUrl(getUrl().orEmpty(), emptyMap())
    timber.log.Timber.d("WebView url: ${getUrl()}")
  }

  /**
   * Called before [ActivityBaseWebViewBinding.webView] configuration
   */
  open fun onPreWebSetup() = Unit

  /**
   * Called after [ActivityBaseWebViewBinding.webView] configuration but before it loads [getUrl]
   */
  open fun onPostWebSetup() = Unit

  abstract fun getUrl(): String?

  abstract fun shouldHandleUrl(url: String?): Boolean

  open fun isZoomEnabled() = false

  open fun getToolbarTitle(): String? = null

  open fun isToolbarVisible() = showToolbar

  open fun isProgressIndicatorEnabled() = false

  private var progressDialog: ProgressDialog? = null

  /** A waiting dialog over the page while it loads; back closes it. */
  fun showLoading() {
    // Keeps a second dialog from stacking when onPageStarted fires again before the page finishes.
    if (progressDialog?.isShowing == true) return
    progressDialog = ProgressDialog(this).apply {
      setMessage(getString(R.string.please_wait))
      show()
    }
  }

  fun hideLoading() {
    progressDialog?.dismiss()
    progressDialog = null
  }

  override fun onDestroy() {
    // Dismissed before destruction so the dialog's window does not outlive the activity.
    hideLoading()
    super.onDestroy()
  }

  private val showToolbar = true
  private val javaScriptEnabled = true
}
