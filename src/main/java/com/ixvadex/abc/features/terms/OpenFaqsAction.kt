/*
 * Opens the FAQs page by navigating to the web text destination with a localized title, a link
 * passed through BackendConfig.url and zooming turned on.
 */
package com.ixvadex.abc.features.terms

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ixvadex.abc.R

class OpenFaqsAction(private val fragment: PoliciesFragment) : () -> Unit {
    override fun invoke() {
        val title =  fragment.getString(R.string.faqs)
        // The keys match the unprefixed arguments that WebViewTextFragment reads first.
        val args = Bundle().apply {
            putString("title", title)
            putString("link", app.di.BackendConfig.url("https://shop.example/la_app/faqs.html"))
            putBoolean("zoomable", true)
        }
        fragment.findNavController().navigate(R.id.wbs_text_fragment, args)
    }
}
