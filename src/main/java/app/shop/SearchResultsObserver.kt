/*
 * Observes LiveData for the shop search screen, with an integer kind choosing the behavior. Kind 0
 * maps each resource's status onto the fragment's progress bar, its messages with an optional
 * retry action, and the adapter list with its empty state. Any other kind copies the value into a
 * Compose state holder.
 */
package app.shop

import com.ixvadex.abc.R
import android.view.View
import com.ixvadex.abc.features.shop.SearchShopItemsFragment
import app.resource.Resource
import app.resource.ResourceStatus
import app.model.ShopItem
import androidx.compose.runtime.MutableState as MutableValue

class SearchResultsObserver(
    private val kind: Int,
    private val target: Any
) : androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<List<ShopItem>>?
                val fragment = target as SearchShopItemsFragment
                // A null resource or an unlisted status falls to the else branch and changes
                // nothing.
                when (resource?.status) {
                    // A page load in progress calls the fragment's onRetry and keeps the full
                    // progress bar hidden.
                    ResourceStatus.LOADING_PAGE -> {
                        fragment.onRetry()
                        fragment.binding?.progress?.visibility = View.GONE
                    }
                    ResourceStatus.LOADING -> {
                        fragment.binding?.progress?.visibility = View.VISIBLE
                    }
                    // ERROR and ERROR_ACTION differ only in which fragment methods show the
                    // message. A missing message becomes an empty string.
                    ResourceStatus.ERROR -> {
                        fragment.binding?.progress?.visibility = View.GONE
                        val action = resource.action
                        val message = resource.message ?: ""
                        if (action == null) fragment.showLoadingMessage(message)
                        else fragment.showMessageWithAction(R.string.button_retry, message, action)
                    }
                    ResourceStatus.ERROR_ACTION -> {
                        fragment.binding?.progress?.visibility = View.GONE
                        val action = resource.action
                        val message = resource.message ?: ""
                        if (action == null) fragment.showMessage(message)
                        else fragment.showSnackbarWithAction(R.string.button_retry, message, action)
                    }
                    ResourceStatus.SUCCESS -> {
                        fragment.binding?.progress?.visibility = View.GONE
                        fragment.enableLoading()
                        // SUCCESS must carry a list, since null data throws here. An empty list
                        // shows the empty image in place of the content.
                        val items = resource.data!!
                        fragment.binding?.let { binding ->
                            fragment.adapter.submitList(items)
                            if (items.isEmpty()) {
                                binding.emptyImage.visibility = View.VISIBLE
                                binding.content.visibility = View.GONE
                            } else {
                                binding.emptyImage.visibility = View.GONE
                                binding.content.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // For any kind other than 0, target must be a MutableState, or this cast throws.
                val holder = target as MutableValue<Any?>
                holder.value = value
            }
        }
    }
}
