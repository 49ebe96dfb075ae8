/*
 * Holds paged shop search results as LiveData and starts page requests through the category search
 * use case. search starts again from page 1, and loadNextPage requests the current page.
 * ItemsPageSubscriber writes each result back and updates page, hasMore and pageLoading.
 */
package app.shop

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.presentation.Navigator
import app.shop2.SearchByCategoryUseCase
import app.model.ShopItem
import viewmodel.BaseViewModel
import app.resource.Resource
import app.resource.ResourceStatus

class ShopItemsViewModel(
    private val itemsInCategory: SearchByCategoryUseCase,
    private val appExceptionFactory: ApiExceptionMapper,
    private val navigator: Navigator
) : BaseViewModel() {

    val items: MutableLiveData<Resource<List<ShopItem>>> = MutableLiveData()
    /**
     * page is the next page to request. It starts at 1, and only the subscriber advances it.
     */
    var page: Int = 1
    var hasMore: Boolean = true
    var categoryId: Long? = null
    var searchQuery: String? = null
    var pageLoading: Boolean = false
    val isLoading get() = loading
    var lastSearchId: Long? = null

    override fun onCleared() {
        itemsInCategory.disposeIfActive()
    }

    fun search(query: String?) {
        isLoading.value = false
        searchQuery = query
        page = 1
        pageLoading = true
        // A new request starts only when lastSearchId is null. Otherwise pageLoading is cleared
        // and the current items are posted again unchanged.
        val searchId: Long? = lastSearchId
        if (searchId == null) {
            items.value = Resource(ResourceStatus.LOADING)
            itemsInCategory.clear()
            itemsInCategory.subscribe(
                SearchByCategoryUseCase.SearchParams(categoryId, page, searchQuery),
                ItemsPageSubscriber(this, appExceptionFactory, navigator)
            )
        } else {
            pageLoading = false
            items.value = this.items.value
        }
    }

    fun loadNextPage() {
        isLoading.value = false
        // Ignored while a page is loading or after the last page, so repeated scroll callbacks
        // start at most one request.
        if (!hasMore || pageLoading) return
        pageLoading = true
        val latestValue = this.items.value
        items.value = Resource(ResourceStatus.LOADING_PAGE, latestValue?.data)
        itemsInCategory.clear()
        itemsInCategory.subscribe(
            SearchByCategoryUseCase.SearchParams(categoryId, page, searchQuery),
            ItemsPageSubscriber(this, appExceptionFactory, navigator)
        )
    }

}
