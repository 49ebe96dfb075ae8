/*
 * Drives a LoadingView and its content view from a Resource. ERROR shows the message with an
 * optional retry button and hides the content. LOADING shows progress. SUCCESS hides the loading
 * view and passes the data to onLoaded.
 */
package app.ads2

import android.view.View
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.ui.blocks.LoadingView

class LoadingStateObserver(private val loadingView: LoadingView,
                           private val contentView: View,
                           private val onLoaded: (Any) -> Unit,
                           private val onRetry: (() -> Unit)?,
                           private val fragment: HomeFragment) : (Resource<Any>?) -> Unit {

    override fun invoke(resource: Resource<Any>?) {
        if (resource == null) return
        when (resource.status) {
            ResourceStatus.ERROR -> {
                val action = resource.action
                loadingView.run {
                    setProgressVisible(false)
                    setMessage(resource.message ?: "")
                    // The button is shown only when onRetry was given, but a click runs the
                    // resource's own action, not onRetry.
                    setActionVisible(onRetry != null)
                    setActionText(fragment.getString(R.string.retry))
                    setOnActionClickListener { action?.invoke() }
                    visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                }
            }
            ResourceStatus.LOADING -> {
                loadingView.run {
                    setProgressVisible(true)
                    visibility = View.VISIBLE
                    // Content stays visible during loading, unlike in ERROR.
                    contentView.visibility = View.VISIBLE
                }
            }
            ResourceStatus.SUCCESS -> {
                loadingView.run {
                    visibility = View.GONE
                    // SUCCESS must carry non-null data; a null value throws here.
                    onLoaded(resource.data!!)
                }
            }
            else -> {
            }
        }
    }
}
