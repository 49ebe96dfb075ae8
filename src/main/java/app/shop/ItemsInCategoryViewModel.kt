/*
 * Loads the shop items of a category into itemsLiveData. Before each request it publishes a
 * LOADING or LOADING_PAGE Resource that keeps the list already shown, so the screen can show
 * progress without blanking. Both loaders pass the use case a new SubcategoryPagedObserver built
 * with this ViewModel. The isLoading flag stops a second request from starting while one is in
 * flight.
 */
package app.shop

import app.error.ApiExceptionMapper
import app.model.ShopItem
import app.presentation.Navigator
import app.resource.Resource
import app.resource.ResourceStatus
import app.shop2.SearchByCategoryUseCase
import viewmodel.BaseViewModel

class ItemsInCategoryViewModel(
    val itemsUseCase: SearchByCategoryUseCase,
    val exceptionFactory: ApiExceptionMapper,
    val navigator: Navigator
) : BaseViewModel() {

    val itemsLiveData = androidx.lifecycle.MutableLiveData<Resource<List<ShopItem>>>()

    var categoryId: Long = 0
    var page = 1
    var hasMore = true
    var isLoading = false
    var continuationToken: Long? = null

    // The names the paging observer and the category screen use for the list and its end.
    val items get() = itemsLiveData
    var hasMorePage: Boolean
        get() = hasMore
        set(value) { hasMore = value }

    /** Set when the shop is down for maintenance and has no items to show. */
    val emptyItems = androidx.lifecycle.MutableLiveData<Boolean>()

    override fun onCleared() {
        itemsUseCase.dispose()
    }

    fun loadItems(categoryId: Long) {
        ShopFlags.update(false)

        this.categoryId = categoryId

        // Once a continuationToken exists, a call only re-emits the current value so observers
        // redraw without a new request. categoryId has already been overwritten at this point.
        if (continuationToken != null) {
            itemsLiveData.setValue(itemsLiveData.value)
            return
        }

        if (isLoading) return

        hasMore = true
        isLoading = true
        // A fresh load restarts at page 1 and assumes more pages exist until hasMore is cleared.
        page = 1

        itemsLiveData.setValue(
            Resource(
                ResourceStatus.LOADING,
                itemsLiveData.value?.data
            )
        )

        val params = SearchByCategoryUseCase.SearchParams(
            categoryId,
            page,
            null
        )

        val observer = SubcategoryPagedObserver(
                this,
                exceptionFactory,
            navigator)

        itemsUseCase.execute(params, observer)
    }

    fun loadNextPage() {
        ShopFlags.update(false)
        // Returns early when the last page was reached or a request is in flight. The page value
        // is sent as it stands, so the next page number has to be set before this call.
        if (!hasMore || isLoading) return
        isLoading = true

        itemsLiveData.setValue(
            Resource(
                ResourceStatus.LOADING_PAGE,
                itemsLiveData.value?.data
            )
        )

        val params = SearchByCategoryUseCase.SearchParams(
            categoryId,
            page,
            null
        )

        val observer = SubcategoryPagedObserver(
                this,
                exceptionFactory,
            navigator)
        itemsUseCase.execute(params, observer)
    }
}
