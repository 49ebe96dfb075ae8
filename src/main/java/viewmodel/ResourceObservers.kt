package viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.resource.Resource
import app.resource.ResourceStatus
import androidx.fragment.app.Fragment
import app.base.ui.MessageHost
import com.ixvadex.abc.R

/** Runs [onSuccess] with the data of each successful resource this stream delivers while [owner] lives. */
fun <T> LiveData<Resource<T>>.observeResource(owner: LifecycleOwner, onSuccess: (T) -> Unit) {
    observe(owner) { resource ->
        @Suppress("UNCHECKED_CAST")
        if (resource?.status == ResourceStatus.SUCCESS) onSuccess(resource.data as T)
    }
}

/**
 * Observes a resource stream for this fragment while its view lives (whichever [owner] the caller
 * names, so a rebuilt view adds no second observer): a failure shows its message (with a retry
 * button when the resource carries an action), a success hands its data to [body].
 */
fun <F, T> F.observe(owner: LifecycleOwner, liveData: LiveData<out Resource<T>?>?, body: (T) -> Any?) where F : Fragment, F : MessageHost {
    liveData?.observe(viewLifecycleOwner) { resource -> show(resource, body) }
}

private fun <F, T> F.show(resource: Resource<T>?, body: (T) -> Any?) where F : Fragment, F : MessageHost {
    when (resource?.status) {
        ResourceStatus.ERROR, ResourceStatus.ERROR_ACTION -> {
            val action = resource.action
            if (action == null) showMessage(resource.message.orEmpty())
            else showMessageWithAction(R.string.btn_retry, resource.message.orEmpty(), action)
        }
        @Suppress("UNCHECKED_CAST")
        ResourceStatus.SUCCESS -> body(resource.data as T)
        else -> Unit
    }
}

/** [observe] for the fragment's view lifecycle. */
fun <F, T> F.observe(liveData: LiveData<out Resource<T>?>?, body: (T) -> Any?) where F : Fragment, F : MessageHost =
    observe(viewLifecycleOwner, liveData, body)

/**
 * One-off results (an action that succeeded or failed) are shown the same way as [observe], each
 * once and only while the fragment's view lives (whichever [owner] the caller names): the result
 * that the stream already holds went to an earlier view, so a new view gets only the later ones.
 */
fun <F, T> F.observeEvent(owner: LifecycleOwner, liveData: LiveData<out Resource<T>?>?, body: (T) -> Any?) where F : Fragment, F : MessageHost =
    observeEvent(liveData, body)

fun <F, T> F.observeEvent(liveData: LiveData<out Resource<T>?>?, body: (T) -> Any?) where F : Fragment, F : MessageHost {
    var delivered = liveData?.value
    liveData?.observe(viewLifecycleOwner) { resource ->
        if (resource !== delivered) show(resource, body)
        delivered = null
    }
}

/** Plain values (no load state), each handed to [body] while the fragment's view lives. */
fun <T> Fragment.observeData(liveData: LiveData<out T>?, body: (T) -> Any?) {
    liveData?.observe(viewLifecycleOwner) { value -> body(value) }
}
