/*
 * Shows the account pager as a standalone activity with its own toolbar. onCreate must inflate the
 * binding before calling initToolbar, which needs a non-null binding. It then builds the
 * ProfilePagerAdapter from the root view's context and the activity's fragment manager.
 */
package com.ixvadex.abc.features.account

import app.balance.ProfilePagerAdapter
import android.os.Bundle
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityMyAccountBinding

class MyAccountActivity : BaseVBActivity<ActivityMyAccountBinding>() {

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initBinding(ActivityMyAccountBinding::inflate, false, null)

        initToolbar()

        binding?.let { view ->
            pagerAdapter = ProfilePagerAdapter(view.root.context, supportFragmentManager)
            view.pager.adapter = pagerAdapter
            view.tabs.setupWithViewPager(view.pager)
        }
    }

    // endregion

    // region private api

    private fun initToolbar() {
        // requireNotNull throws IllegalArgumentException with this message if initBinding left the
        // binding null.
        setSupportActionBar(
            requireNotNull(binding) {
                "ViewBinding is missing; please make sure to use the appropriate functions to set it."
            }.toolbar
        )
        supportActionBar?.title = getString(R.string.account)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // endregion

    // region state

    lateinit var pagerAdapter: ProfilePagerAdapter

    /**
     * Read-only alias for pagerAdapter, so it throws the same way if read before onCreate assigns
     * it.
     */
    val myAccountPagerAdapter: ProfilePagerAdapter get() = pagerAdapter

    // endregion
}
