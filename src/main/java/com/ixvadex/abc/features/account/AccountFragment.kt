/*
 * Shows the account screen as a tabbed pager inside a fragment. onCreateView inflates the binding
 * first. Once the host activity exists, onActivityCreated sets the action bar title and wires a
 * ProfilePagerAdapter to the pager and its tabs.
 */
package com.ixvadex.abc.features.account

import app.balance.ProfilePagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.base.AnalyticsFragment
import com.ixvadex.abc.R
import com.ixvadex.abc.databinding.FragmentAccountBinding

class AccountFragment : AnalyticsFragment<FragmentAccountBinding>() {

    // region lifecycle

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.account)

        // If the binding or activity is null, the adapter is never assigned, so reading the
        // lateinit pagerAdapter afterwards throws.
        binding?.let { view ->
            activity?.let {
                pagerAdapter = ProfilePagerAdapter(it, childFragmentManager)
                view.pager.adapter = pagerAdapter
                // Tab titles and selection follow the pager's adapter from here on, so the adapter
                // must be set first.
                view.tabs.setupWithViewPager(view.pager)
            }
        }
    }

    // endregion

    // region view binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(container, FragmentAccountBinding::inflate, false)

    // endregion

    lateinit var pagerAdapter: ProfilePagerAdapter
}
