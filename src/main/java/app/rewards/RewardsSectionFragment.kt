/*
 * Shows one rewards section's cards. The fragment reads its section from its arguments and shares
 * the activity-scoped WalletCardsViewModel with the other tabs. It observes that section's
 * LiveData through WalletListBinder, which reads binding and fullName from this fragment. It asks
 * the view model to load the section when the view is created and on every swipe-to-refresh.
 */
package app.rewards

import com.ixvadex.abc.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import app.ui.binding.RewardsSectionBinding
import viewmodel.observe
import prefs.PrefUtils

class RewardsSectionFragment : BaseFragment<WalletCardsViewModel>() {

    /**
     * Missing arguments fall back to ordinal 0, the first section. An ordinal beyond the enum
     * throws.
     */
    private val section by lazy {
        RewardsSection.entries[arguments?.getInt("section", 0) ?: 0]
    }

    var binding: RewardsSectionBinding? = null

    lateinit var prefUtils: PrefUtils

    var fullName: String? = null

    override fun getViewModel(): WalletCardsViewModel? =
        activity?.let {
            // Using the activity's store gives every section page the same view model and the same
            // per-section LiveData map.
            ViewModelProvider(it.viewModelStore, viewModelFactory)[WalletCardsViewModel::class.java]
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RewardsSectionBinding.inflate(inflater, container, false)
        return wrapWithLoadingLayout(inflater.context, binding!!.root, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null, so code that runs later through binding?. skips its view
        // work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(getViewModel()?.sectionCards?.get(section), WalletListBinder(this))
        binding?.apply {
            // Falls back to the phone number when no usable name is stored.
            fullName = (prefUtils.preferences.getString("pref_full_name").get() as String)
                .takeIf { it.isNotEmpty() && it != " " }
                ?: prefUtils.preferences.getString("pref_phone").get() as String?
            swipeRefresh.setColorSchemeResources(R.color.primary_navy, R.color.accent_orange)
            swipeRefresh.setOnRefreshListener {
                // The refresh indicator is hidden at once, not when the reload finishes.
                swipeRefresh.isRefreshing = false
                getViewModel()?.loadSection(section)
            }
        }
        getViewModel()?.loadSection(section)
    }
}
