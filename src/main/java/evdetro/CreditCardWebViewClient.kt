package evdetro

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixvadex.abc.features.evdetro.EvdetroAddCreditCardWebActivity

/**
 * The card page ends by going to a "callback:{status,message}" address; that address is the
 * page's answer and is handed to the activity instead of being loaded.
 */
class CreditCardWebViewClient(private val activity: EvdetroAddCreditCardWebActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handle(request?.url?.toString())

    /**
     * Older Android versions call only this String form, so both forms share handle.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = handle(url)

    private fun handle(url: String?): Boolean {
        // A null address and every other address load normally in the page.
        if (url?.startsWith("callback:") != true) return false
        // Percent escapes are decoded before the activity reads the answer; returning true stops
        // the load.
        EvdetroAddCreditCardWebActivity.handleCallback(activity, android.net.Uri.decode(url))
        return true
    }
}
