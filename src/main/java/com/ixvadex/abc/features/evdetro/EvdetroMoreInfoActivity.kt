/*
 * Shows a swipeable pager of car information pages with a page indicator that follows it. The
 * layout is set without a toolbar.
 */
package com.ixvadex.abc.features.evdetro

import android.os.Bundle
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityEvdetroMoreInfoBinding
import com.ixvadex.abc.databinding.ToolbarWhiteBinding
import app.evdetro.carinfo.CarPagerAdapter

class EvdetroMoreInfoActivity : BaseVBActivity<ActivityEvdetroMoreInfoBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentBinding(ActivityEvdetroMoreInfoBinding::inflate, hasToolbar = false, toolbarViewStubBinder = ToolbarWhiteBinding::inflate)
        // The safe call skips this when no action bar is present.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding?.apply {
            val adapter = CarPagerAdapter()
            pager.adapter = adapter
            // The adapter is set first, so the indicator attaches to a pager that already has its
            // pages.
            indicator.setViewPager(pager)
        }
    }

}
