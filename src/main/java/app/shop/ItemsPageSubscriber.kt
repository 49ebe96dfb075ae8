/*
 * Applies one page of shop search results, or its failure, to the items LiveData and paging fields
 * of ShopItemsViewModel. A successful page is appended to the current list, or replaces it when it
 * is page 1. It then advances the page counter or stops paging. Both success and error clear
 * pageLoading, so the next load can start.
 */
package app.shop

import app.error.ApiExceptionMapper
import app.presentation.Navigator
import app.presentation.NavigatingObserver
import com.ixvadex.abc.exception.AppException
import app.model.PagedResponse
import app.model.ShopItem
import app.resource.Resource
import app.resource.ResourceStatus

class ItemsPageSubscriber(
    private val viewModel: ShopItemsViewModel,
    exceptionFactory: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<PagedResponse<ShopItem>>(exceptionFactory, navigator, 1) {

    class RetryAction(
        private val viewModel: ShopItemsViewModel
    ) : Function0<Unit> {
        override fun invoke() {
            viewModel.loadNextPage()
        }
    }

    override fun onNext(paged: PagedResponse<ShopItem>) {
        viewModel.pageLoading = false
        val items = viewModel.items
        val existing = items.value?.data?.toMutableList() ?: mutableListOf()
        // Page 1 means a fresh search, so results left from an earlier query are dropped before
        // the new ones are added.
        if (viewModel.page == 1) existing.clear()
        existing.addAll(paged.data.orEmpty())
        items.value = Resource(ResourceStatus.SUCCESS, existing)
        if (paged.nextPageUrl != null) {
            // page advances only on success, so the next loadNextPage call requests a failed page
            // again.
            viewModel.page = viewModel.page + 1
        } else {
            viewModel.hasMore = false
        }
    }

    override fun handleError(e: AppException) {
        viewModel.pageLoading = false
        val page = viewModel.page
        val items = viewModel.items
        // Only a first-page failure offers retry; later failures keep the shown list in the
        // error.
        if (page == 1) {
            items.value = Resource(ResourceStatus.ERROR, null, e.message, RetryAction(viewModel), null)
        } else {
            items.value = Resource(ResourceStatus.ERROR, items.value?.data, message = e.message)
        }
    }

    override fun handleFallback(e: AppException) {
        viewModel.isLoading.value = true
    }

}
