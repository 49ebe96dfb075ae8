/*
 * Takes each items Resource and, through the fragment's binding, switches the loader, refresh
 * spinner, list and empty image, passes loaded items to the adapter, and turns errors into
 * messages with or without retry. Nothing happens while binding is null, and a null resource or
 * unlisted status hits the empty branch.
 */
package app.shop

import android.view.View
import app.model.Item
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.SubcategoryFragment

/**
 * Updates the subcategory screen's views for each state of the items resource.
 */
class SubcategoryStateObserver(val f: SubcategoryFragment) : Function1<Resource<*>?, Unit> {
    override fun invoke(resource: Resource<*>?) {
        f.binding?.apply {
            when (resource?.status) {
                // LOADING is handed to the fragment's onRetry instead of changing views here.
                ResourceStatus.LOADING -> f.onRetry()
                ResourceStatus.LOADING_PAGE -> {
                    loader.visibility = View.VISIBLE
                }
                ResourceStatus.SUCCESS -> {
                    swipeRefresh.isRefreshing = false
                    loader.visibility = View.GONE
                    f.enableLoading()
                    @Suppress("UNCHECKED_CAST")
                    val allItems = resource!!.data!! as List<Item>
                    if (allItems.isEmpty()) {
                        recyclerView.visibility = View.GONE
                        emptyImage.visibility = View.VISIBLE
                    } else {
                        recyclerView.visibility = View.VISIBLE
                        emptyImage.visibility = View.GONE
                    }
                    // The list is submitted even when empty, alongside the empty image.
                    f.adapter.submitList(allItems)
                }
                ResourceStatus.ERROR -> {
                    swipeRefresh.isRefreshing = false
                    loader.visibility = View.GONE
                    val action = resource!!.action
                    // A missing message becomes an empty string.
                    val message = resource.message.orEmpty()
                    // A retry button appears only when the resource carries an action. ERROR uses
                    // the message helpers, while ERROR_ACTION below uses showLoadingMessage and
                    // the snackbar instead.
                    if (action == null) {
                        f.showMessage(message)
                    } else {
                        f.showMessageWithAction(R.string.action_retry, message, action)
                    }
                }
                ResourceStatus.ERROR_ACTION -> {
                    swipeRefresh.isRefreshing = false
                    loader.visibility = View.GONE
                    val action = resource!!.action
                    val message = resource.message.orEmpty()
                    if (action == null) {
                        f.showLoadingMessage(message)
                    } else {
                        f.showSnackbarWithAction(R.string.action_retry, message, action)
                    }
                }
                else -> {
                }
            }
        }
    }
}
