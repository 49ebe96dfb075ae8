/*
 * Shows a total line above a tab strip linked to a pager, all built in code, and fills the total
 * from the wallet view model. The view model is taken from the activity's store, so fragments of
 * the same activity share one instance and its walletCards data. onViewCreated registers the
 * observer first and then asks for the total, so the result reaches an observer that is already in
 * place.
 */
package com.ixvadex.abc.features.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.resource.ResourceStatus
import app.rewards.RewardsPagerAdapter
import app.rewards.WalletCardsViewModel
import app.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout

/**
 * The member's reward cards: the total left on them, and the wallet, promos and rewards tabs.
 */
class MyWalletParentFragment : BaseFragment<WalletCardsViewModel>() {

    /**
     * Cleared in onDestroyView so the observer's safe call writes nowhere once the view is gone.
     */
    var totalText: TextView? = null

    /**
     * Null when the fragment has no activity; onViewCreated then neither observes nor loads.
     */
    override fun getViewModel(): WalletCardsViewModel? =
        activity?.let { ViewModelProvider(it.viewModelStore, viewModelFactory)[WalletCardsViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val total = TextView(context).apply {
            textSize = 20f
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        totalText = total
        val tabs = TabLayout(context)
        // A ViewPager needs an id to save and restore its pages, so a generated one is set before
        // the adapter is attached.
        val pager = ViewPager(context).apply { id = View.generateViewId() }
        pager.adapter = RewardsPagerAdapter(requireActivity(), childFragmentManager)
        // setupWithViewPager builds the tabs from the pager's adapter, which is why the adapter is
        // set on the line before.
        tabs.setupWithViewPager(pager)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(total)
            addView(tabs)
            // Height 0 with weight 1 makes the pager take all the height left below the total and
            // the tabs.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel() ?: return
        viewModel.walletCards.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                // Success writes the data as the total, both error kinds show the message (empty
                // if there is none), and loading or null is ignored.
                ResourceStatus.SUCCESS -> totalText?.text = resource.data
                ResourceStatus.ERROR, ResourceStatus.ERROR_ACTION -> showMessage(resource.message.orEmpty())
                else -> Unit
            }
        }
        // Called after observe, so the result of this load is not missed.
        viewModel.loadTotal()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        totalText = null
    }
}
