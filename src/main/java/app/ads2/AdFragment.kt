/*
 * Shows one ad page: the ad and an action-type code arrive in the fragment arguments, and once the
 * view exists the image, the title and a call-to-action label chosen by that code are bound.
 */
package app.ads2

import com.ixvadex.abc.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.BaseBindingFragment
import app.model2.Ad
import app.ui.binding.AdBinding

class AdFragment : BaseBindingFragment<AdBinding>() {
    /**
     * Read lazily on first use, so the arguments must be set before onViewCreated; a missing ad
     * throws NullPointerException.
     */
    private val argsAd: Ad by lazy {
        arguments?.getParcelable<Ad>("key_ad")!!
    }

    private val argsType: Int by lazy {
        requireArguments().getInt("key_type")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(container, AdBinding::inflate, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        val ad = argsAd

        binding.image.setImageURI(ad.image)
        binding.title.text = ad.title

        // Codes outside 0 to 3 leave the label as inflated.
        when (argsType) {
            0 -> binding.actionText.setText(R.string.ad_action_shop_now)
            1 -> binding.actionText.setText(R.string.ad_action_discover)
            2 -> binding.actionText.setText(R.string.ad_action_learn_more)
            3 -> binding.actionText.setText(R.string.ad_action_book)
        }
    }
}
