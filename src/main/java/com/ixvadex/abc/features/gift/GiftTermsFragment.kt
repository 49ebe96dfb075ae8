package com.ixvadex.abc.features.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.di.BackendConfig
import com.ixvadex.abc.data.analytics.AnalyticsHandler
import dagger.android.support.DaggerFragment

/**
 * The gift card terms or the privacy policy, by the "type" argument (a missing one shows the terms).
 */
class GiftTermsFragment : DaggerFragment() {
    /** Set by the component's members injector; the fragments of this screen get their injector from it. */
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector

    lateinit var analytics: AnalyticsHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            // A plain client keeps links inside this view instead of handing them to a browser.
            webViewClient = WebViewClient()
            // Read from arguments, so the choice survives recreation; a missing argument shows the
            // terms.
            val type = arguments?.getSerializable("type") as? GiftTermsType ?: GiftTermsType.TERMS
            loadUrl(BackendConfig.url(if (type == GiftTermsType.PRIVACY) PRIVACY_URL else TERMS_URL))
        }

    companion object {
        const val TERMS_URL = "https://shop.example/la_app/terms.html"
        const val PRIVACY_URL = "https://shop.example/la_app/privacy_policy.html"

        /**
         * Use this rather than the constructor: the type has to be in the arguments for
         * onCreateView to see it.
         */
        fun newInstance(type: GiftTermsType) = GiftTermsFragment().apply {
            arguments = Bundle().apply { putSerializable("type", type) }
        }
    }
}
