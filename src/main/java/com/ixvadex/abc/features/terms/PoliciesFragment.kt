/*
 * Shows the policies screen as a Compose view and connects each of its five click callbacks to an
 * action object that navigates from this fragment. Four of the callbacks open a policy page in the
 * web text destination. The onTermsClick callback goes to the home destination instead.
 */
package com.ixvadex.abc.features.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.base.AnalyticsActivity
import app.terms.TermsScreen

class PoliciesFragment : AnalyticsActivity() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(inflater.context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // ends with the fragment's view and not when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The remember call is keyed on the fragment, which keeps one action instance per
                // callback across recompositions, so TermsScreen receives the same objects each
                // time.
                TermsScreen(
                    onExchangeClick = remember(this@PoliciesFragment) { OpenExchangePolicyAction(this@PoliciesFragment) },
                    onShopTermsClick = remember(this@PoliciesFragment) { OpenTermsAction(this@PoliciesFragment) },
                    onFAQsClick = remember(this@PoliciesFragment) { OpenFaqsAction(this@PoliciesFragment) },
                    onPrivacyClick = remember(this@PoliciesFragment) { OpenPrivacyPolicyAction(this@PoliciesFragment) },
                    onTermsClick = remember(this@PoliciesFragment) { OpenDefaultPageAction(this@PoliciesFragment) },
                )
            }
        }
    }
}
