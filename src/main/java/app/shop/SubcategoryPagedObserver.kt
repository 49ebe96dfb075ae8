package app.shop

import app.error.ApiExceptionMapper
import app.model.Item
import app.model.PagedResponse
import app.presentation.Navigator
import app.presentation.NavigatingObserver
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException

/**
 * Observer for a loaded page of subcategory items: merges it into the view model's
 * items and advances or ends paging.
 */
class SubcategoryPagedObserver(
    val viewModel: ItemsInCategoryViewModel,
    exceptionMapper: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<PagedResponse<Item>>(exceptionMapper, navigator, 1) {

    override fun onNext(response: PagedResponse<Item>) {
        viewModel.isLoading = false
        // Builds on the items already loaded, or on an empty list if none are loaded yet.
        val list = viewModel.items.value?.data?.toMutableList() ?: mutableListOf()
        // Page 1 replaces the earlier items, as after a refresh, rather than appending to them.
        if (viewModel.page == 1) list.clear()
        list.addAll(response.data.orEmpty())

        viewModel.items.setValue(Resource(ResourceStatus.SUCCESS, list))
        // A null next-page URL marks the last page; otherwise the page advances for the next load.
        if (response.nextPageUrl != null) {
            viewModel.page++
        } else {
            viewModel.hasMorePage = false
        }
    }

    override fun handleError(exception: AppException) {
        viewModel.isLoading = false
        // On the first page, the error offers a retry that requests the same page again, since
        // page was not advanced.
        if (viewModel.page == 1) {
            val action: () -> Unit = { viewModel.loadNextPage() }
            viewModel.items.setValue(
                    Resource(ResourceStatus.ERROR, message = exception.message, action = action))
        } else {
            // Errors on later pages keep the loaded data in the resource and offer no retry.
            viewModel.items.setValue(
                    Resource(ResourceStatus.ERROR, viewModel.items.value?.data, message = exception.message))
        }
    }

    override fun handleFallback(exception: AppException) {
        viewModel.emptyItems.setValue(true)
    }
}
