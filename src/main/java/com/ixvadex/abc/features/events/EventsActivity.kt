package com.ixvadex.abc.features.events

import android.os.Bundle
import androidx.fragment.app.commit
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityEventsBinding
import com.ixvadex.abc.databinding.ToolbarMaterialDefaultBinding
import app.ui2.EventsFragment
import app.webview.overrideBackTransition

class EventsActivity : BaseVBActivity<ActivityEventsBinding>() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentWithBinding(ActivityEventsBinding::inflate, false, addToolbar = ToolbarMaterialDefaultBinding::inflate)
		val ab = supportActionBar
		ab?.setDisplayHomeAsUpEnabled(true)

		overrideBackTransition(R.anim.default_slide_in_bottom, R.anim.default_slide_out_left)
		// State loss is allowed so the commit cannot throw if state was already saved; a
		// re-created activity keeps its restored fragment.
		if (savedInstanceState == null) {
			supportFragmentManager.commit(allowStateLoss = true) {
				add(R.id.fragment_container_view, EventsFragment())
			}
		}

	}
}
