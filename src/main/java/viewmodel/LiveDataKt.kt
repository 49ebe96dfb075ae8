/*
 * Fragment extensions that observe Resource LiveData on viewLifecycleOwner, so updates stop once
 * the fragment's view is destroyed, and route each status to UI. All four pass non-null data to
 * body on success and ignore null resources. They differ in how loading and failures appear: plain
 * messages, a LoadingLayout, retry loading states, or default messages.
 */
package viewmodel

import androidx.lifecycle.LiveData
import app.base.ui.MessageHost
import com.ixvadex.abc.R
import com.ixvadex.abc.ui.blocks.LoadingLayout
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import app.ui.base.BaseFragment

fun <T : BaseFragment<*>> T.observeResource(
  liveData: LiveData<out Resource<Any?>?>?,
  body: (Any) -> Unit
) {
  liveData?.observe(viewLifecycleOwner) {
    when (it?.status) {
      // Loading is not shown here; only errors and successes reach the UI.
      ResourceStatus.LOADING -> {
      }
      ResourceStatus.ERROR -> {
        if (it.action == null)
          showMessage(message = it.message.orEmpty())
        else
          showMessageWithAction(R.string.btn_retry, it.message.orEmpty(), it.action)
      }
      ResourceStatus.SUCCESS -> body(it.data!!)
      else -> {}
    }
  }
}

fun <T : BaseFragment<*>> T.observeWithLoadingLayout(
  liveData: LiveData<out Resource<Any?>?>?,
  layout: LoadingLayout,
  body: (Any) -> Unit
) {
  liveData?.observe(viewLifecycleOwner) {
    when (it?.status) {
      ResourceStatus.LOADING -> {
        layout.disableLoading()
        layout.loadingView.setProgressVisible(true)
      }
      ResourceStatus.ERROR -> {
        layout.disableLoading()
        val loadingView = layout.loadingView
        val action = it.action
        loadingView.setProgressVisible(false)
        loadingView.setMessage(it.message.orEmpty())
        // The retry button appears only when the error carries an action; the click listener is
        // still set and does nothing when the action is null.
        loadingView.setActionVisible(action != null)
        loadingView.setActionText(getString(R.string.btn_retry))
        loadingView.setOnActionClickListener { action?.invoke() }
      }
      ResourceStatus.SUCCESS -> {
        // Marks the layout loaded and re-enables loading before body runs.
        layout.loaded = true
        layout.enableLoading()
        body(it.data!!)
      }
      else -> {}
    }
  }
}


fun <T : BaseFragment<*>> T.observeWithRetry(
  liveData: LiveData<out Resource<Any?>?>?,
  body: (Any) -> Unit
) {
  liveData?.observe(viewLifecycleOwner) {
    when (it?.status) {
      ResourceStatus.LOADING -> onRetry()
      ResourceStatus.ERROR -> {
        if (it.action == null)
          showLoadingMessage(message = it.message.orEmpty())
        else
          showLoadingRetry(it.message.orEmpty(), getString(R.string.btn_retry), it.action)
      }
      ResourceStatus.SUCCESS -> {
        enableLoading()
        body(it.data!!)
      }
      else -> {}
    }
  }
}


fun <T : BaseFragment<*>> T.observeResourceWithDefaults(
  liveData: ResourceLiveData<out Resource<Any?>?>?,
  body: (Any) -> Unit
) {
  liveData?.observe(viewLifecycleOwner) {
    when (it?.status) {
      // Each loading update shows the default message, which both error and success dismiss before
      // reacting.
      ResourceStatus.LOADING -> showDefaultMessage()
      ResourceStatus.ERROR -> {
        dismissMessage()
        if (it.action == null)
          showMessage(message = it.message.orEmpty())
        else
          showMessageWithAction(R.string.btn_retry, it.message.orEmpty(), it.action)
      }
      ResourceStatus.SUCCESS -> {
        dismissMessage()
        body(it.data!!)
      }
      else -> {}
    }
  }
}
