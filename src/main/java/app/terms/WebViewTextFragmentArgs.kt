/*
 * Navigation arguments carrying an optional title and link plus a zoomable flag, which fromBundle
 * reads back from a Bundle.
 */
package app.terms

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewTextFragmentArgs(
    val title: String? = null,
    val link: String? = null,
    val zoomable: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewTextFragmentArgs {
            bundle.classLoader = WebViewTextFragmentArgs::class.java.classLoader
            // A missing key gives the constructor default: null for title and link, false for
            // zoomable. A key that is present but holds null also yields null.
            val title = if (bundle.containsKey("title"))
                bundle.getString("title") else null

            val link = if (bundle.containsKey("link"))
                bundle.getString("link") else null

            val zoomable = if (bundle.containsKey("zoomable"))
                bundle.getBoolean("zoomable") else false

            return WebViewTextFragmentArgs(title, link, zoomable)
        }
    }
}
