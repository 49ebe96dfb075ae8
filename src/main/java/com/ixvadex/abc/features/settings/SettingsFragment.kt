/*
 * Hosts the Compose settings screen and turns logout states into UI reactions. Copy and logout
 * taps go to CopyVersionAction and ReloadAction. The view model's errors LiveData then delivers
 * Resource states, and StateObserver runs each one through ResourceObserverJob against the
 * CollectorRegistry filled in onViewCreated. Loading shows progress and any finished result
 * cancels it. Errors show a message or a dialog, and success restarts at LoginActivity.
 */
package com.ixvadex.abc.features.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.base.AnalyticsActivity
import com.ixvadex.abc.R
import com.ixvadex.abc.features.authentication.LoginActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import observer.CollectorRegistry
import livedata.DetailsCollectorBinder
import livedata.DetailsLifecycleObserver
import app.resource.Resource
import app.settings.LogoutViewModel
import app.settings.SettingsScreen
import viewmodel.ViewModelFactory

class SettingsFragment : AnalyticsActivity() {
	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	val viewModel by viewModels<LogoutViewModel>(factoryProducer = { viewModelFactory })

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(inflater.context).apply {
			// Disposes the composition with the fragment's view rather than the fragment, so a
			// recreated view gets a fresh one.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				SettingsScreen(
					store = getString(R.string.settings_version_name),
					onClickCopy = CopyVersionAction(this@SettingsFragment),
					onLogout = ReloadAction(this@SettingsFragment)
				)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val states = viewModel.errors
		val lifecycleOwner = viewLifecycleOwner

		val collectors = CollectorRegistry<Unit>()
		collectors.onLoading.add {
			val message = getString(R.string.loading_message)
			// Cancels any earlier progress job, so repeated loading states replace each other
			// instead of stacking.
			progressJob?.cancel()
			progressJob = viewLifecycleOwner.lifecycleScope.launch {
				showProgressDialog(message)
			}
		}
		// ResourceObserverJob calls onResult for both success and error, so progress ends before
		// either handler runs.
		collectors.onResult.add {
			progressJob?.cancel()
			progressJob = null
		}
		collectors.onError.add { state ->
			val errorAction = state.action
			val errorMessage = state.message ?: ""
			// An error without an action is shown as a plain message. An error with one becomes a
			// dialog under the default error title.
			if (errorAction == null) {
				viewLifecycleOwner.lifecycleScope.launch {
					showMessage(errorMessage)
				}
			} else {
				val errorTitle = getString(R.string.default_error_title)
				viewLifecycleOwner.lifecycleScope.launch {
					showErrorDialog(errorMessage, errorTitle, errorAction)
				}
			}
		}
		collectors.onSuccess.add success@{
			val activity = activity ?: return@success
			val intent = Intent(activity, LoginActivity::class.java)
			// These flags start LoginActivity in a fresh task and clear the back stack, so Back
			// cannot return here.
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
			startActivity(intent)
			activity.finish()
		}

		val stateObserver = StateObserver(lifecycleOwner, collectors)
		states.observe(lifecycleOwner, DetailsCollectorBinder(stateObserver))
		lifecycleOwner.lifecycle.addObserver(DetailsLifecycleObserver(collectors))
	}

	class StateObserver(
		private val lifecycleOwner: LifecycleOwner,
		private val collectors: CollectorRegistry<Unit>
	) : (Resource<Unit>) -> Unit {
		override fun invoke(state: Resource<Unit>) {
			// Each state gets its own coroutine in the view's lifecycle scope, which is cancelled
			// when that lifecycle is destroyed.
			lifecycleOwner.lifecycleScope.launch {
				ResourceObserverJob(state, collectors).run()
			}
		}
	}
}
