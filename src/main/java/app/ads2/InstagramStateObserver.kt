/*
 * Renders the home feed section from a Resource. An error puts a message and a retry button in the
 * loading layout, and loading shows progress. On success, the whole section is hidden when the
 * list is null or empty; otherwise it is shown with a freshly built adapter. Each branch reads
 * fragment.binding through a safe call, so updates that arrive while it is null are dropped.
 */
package app.ads2

import android.view.View
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.HomeFragment
import models.InstagramItem

class InstagramStateObserver(private val fragment: HomeFragment) : (Resource<List<InstagramItem>>?) -> Unit {
    override fun invoke(resource: Resource<List<InstagramItem>>?) {
        if (resource == null) return
        when (resource.status) {
            ResourceStatus.ERROR -> {
                fragment.binding?.run {
                    // The action is captured before the listener is set, so the button runs this
                    // resource's retry lambda, or nothing if it has none.
                    val action = resource.action
                    loadingLayout.showLoading()
                    loadingLayout.loadingView.run {
                        setProgressVisible(false)
                        setActionVisible(true)
                        setMessage(resource.message ?: "")
                        setActionText(fragment.getString(R.string.retry))
                        setOnActionClickListener { action?.invoke() }
                    }
                }
            }
            ResourceStatus.LOADING -> {
                fragment.binding?.loadingLayout?.run {
                    showLoading()
                    loadingView.setProgressVisible(true)
                }
            }
            ResourceStatus.SUCCESS -> {
                fragment.binding?.run {
                    // Marks the layout as loaded before switching to content, in both the empty
                    // and the filled case.
                    loadingLayout.loaded = true
                    loadingLayout.showContent()
                    if (resource.data.isNullOrEmpty()) {
                        instagramHeader.visibility = View.GONE
                        instagramSubTitle.visibility = View.GONE
                        loadingLayout.visibility = View.GONE
                    } else {
                        instagramHeader.visibility = View.VISIBLE
                        instagramSubTitle.visibility = View.VISIBLE
                        loadingLayout.visibility = View.VISIBLE
                        fragment.binding?.instagramList?.run {
                            // A new adapter is created on each success instead of updating an
                            // existing one.
                            val adapter = InstagramAdapter(IgnoringConsumer())
                            adapter.submitList(resource.data)
                            setAdapter(adapter)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
