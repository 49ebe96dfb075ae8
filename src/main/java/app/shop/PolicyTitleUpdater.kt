/*
 * Shows a received HTML string as styled text in the policy fragment's text view, if the binding
 * exists.
 */
package app.shop

import com.ixvadex.abc.features.shop.PurchasePolicyFragment
import app.text.toHtmlAsSpanned

class PolicyTitleUpdater(private val fragment: PurchasePolicyFragment) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val binding = fragment.binding
        binding?.textView?.text = value.toHtmlAsSpanned()
    }
}
