/*
 * Keeps the shop category list for a screen and fetches it with GetAllShopsUseCase through
 * UseCaseExecutor, which posts into categories.
 */
package app.shop

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.error.ApiExceptionMapper
import app.model.Category
import app.presentation.Navigator
import app.presentation.UseCaseExecutor
import app.resource.Resource
import app.shop2.GetAllShopsUseCase

class ShopCategoriesViewModel(
    shopCategories: GetAllShopsUseCase,
    appExceptionFactory: ApiExceptionMapper,
    navigator: Navigator
) : BaseViewModel() {

    private val shopCategories = shopCategories
    private val appExceptionFactory = appExceptionFactory
    private val navigator = navigator

    val categories = MutableLiveData<Resource<List<Category>>>()


    override fun onCleared() {
        shopCategories.removeDisposable()
    }

    /**
     * loading is cleared first and set to true only through showLoading. The fetch runs only on
     * the first call or when refresh is true, and retry repeats the fetch with the same flag.
     */
    fun loadCategories(refresh: Boolean) {
        loading.value = false
        if (categories.value == null || refresh) {
            UseCaseExecutor(
                shopCategories, Unit,
                categories, appExceptionFactory, navigator, retry = {
                    loadCategories(refresh)
                }, showLoading = { loading.value = true }).execute()

        } else {
            // Reassigning the held value makes LiveData deliver the same list to its observers
            // again without a fetch.
            categories.value = categories.value

        }
    }

}
