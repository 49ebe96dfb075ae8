/*
 * Shows offers in a recycler and opens EventDetailsActivity for a tapped offer. onCreate fills a
 * CollectorRegistry with loading, error and success callbacks. Each Resource that viewModel.offers
 * emits is dispatched to them through collector in a coroutine. The registry is also given to a
 * lifecycle observer, and getOffers starts the load last, after observation is in place.
 */
package com.ixvadex.abc.features.events

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import com.ixvadex.abc.R
import app.ui.binding.RecyclerGridBinding
import app.ui2.OffersAdapter
import app.ui2.OffersViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import observer.CollectorRegistry
import livedata.DetailsLifecycleObserver
import app.cinema.Banner
import app.webview.overrideBackTransition
import viewmodel.ViewModelFactory

class OffersActivity : BaseActivity() {

	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	/**
	 * Accessing this before viewModelFactory is injected throws, since the field is lateinit.
	 */
	private val viewModel by lazy {
		ViewModelProvider(viewModelStore, viewModelFactory)[OffersViewModel::class.java]
	}

	private val rgBinding by lazy { RecyclerGridBinding.inflate(layoutInflater) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		appBarEnabled = false
		setContentViewWithToolbar(rgBinding.root, R.layout.toolbar_material_default, true)
		val ab = supportActionBar
		ab?.setDisplayHomeAsUpEnabled(true)

		overrideBackTransition(R.anim.default_slide_in_bottom, R.anim.default_slide_out_left)

		val offers = viewModel.offers
		val registry = CollectorRegistry<List<Banner>>()
		registry.onLoading.add { onLoadingStarted() }
		registry.onError.add {
			showMessageWithAction(
				title = R.string.have_some_error, message = it.message ?: "",
				action = it.action
			)
		}
		registry.onSuccess.add {
			// Switches the view animator to child index 1 before installing the list.
			stateBinding?.viewAnimator?.displayedChild = 1
			// Each success builds a new adapter. A tap passes the offer as "key_event", which
			// EventDetailsActivity requires.
			rgBinding.secondRecyclerView.adapter = OffersAdapter(it) { offer ->
				startActivity(Intent(this, EventDetailsActivity::class.java).putExtra("key_event", offer))
			}
		}

		offers.observe(this) {
			// Every emission launches its own coroutine in lifecycleScope.
			lifecycleScope.launch { it.collector(registry) }
		}

		lifecycle.addObserver(DetailsLifecycleObserver(registry))

		viewModel.getOffers()
	}
}
