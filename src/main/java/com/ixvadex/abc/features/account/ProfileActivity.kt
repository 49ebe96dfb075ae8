/*
 * Hosts the profile screen: it inflates its view binding together with the default toolbar and
 * shows the up arrow in the action bar.
 */
package com.ixvadex.abc.features.account

import android.os.Bundle
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityProfileBinding
import com.ixvadex.abc.databinding.ToolbarDefaultBinding

class ProfileActivity : BaseVBActivity<ActivityProfileBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding(
            ActivityProfileBinding::inflate,
            false,
            ToolbarDefaultBinding::inflate
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
