/*
 * Opens the privacy policy page by navigating to the web text destination with a localized title,
 * a link from BackendConfig.url and a zoom flag.
 */
package com.ixvadex.abc.features.terms

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ixvadex.abc.R

class OpenPrivacyPolicyAction(private val fragment: PoliciesFragment) : () -> Unit {
    override fun invoke() {
        val title =  fragment.getString(R.string.privacy_policy)
        val args = Bundle().apply {
            putString("title", title)
            putString("link", app.di.BackendConfig.url("https://shop.example/la_app/privacy_policy.html"))
            // A true zoomable value makes WebViewTextFragment report zoom as enabled for this
            // page.
            putBoolean("zoomable", true)
        }
        fragment.findNavController().navigate(R.id.wbs_text_fragment, args)
    }
}
