/*
 * Shows the employee form inside an activity: onCreate inflates the form layout together with the
 * default toolbar through the base class's initBinding, then turns on the action bar's up arrow.
 */
package com.ixvadex.abc.features.login

import android.os.Bundle
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityEmployeeFormBinding
import com.ixvadex.abc.databinding.ToolbarDefaultBinding

class EmployeeFormActivity : BaseVBActivity<ActivityEmployeeFormBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding(
            ActivityEmployeeFormBinding::inflate, false,
            ToolbarDefaultBinding::inflate
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
