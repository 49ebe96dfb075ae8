package app.shop

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.error.ApiExceptionMapper
import app.favorite.FavoriteActions
import app.model.ShopItem
import app.model.SizeDto
import app.presentation.Navigator
import app.presentation.UseCaseExecutor
import app.resource.Resource
import app.resource.ResourceLiveData
import app.shop2.AddProductToCartUseCase
import app.shop2.AddToCartUseCase
import app.shop2.GetProductUseCase
import app.shop2.GetShopRepositoryUseCase

/**
 * Shows one shop item. Each use case result is posted to its own LiveData, and `loading` is driven
 * by the executors' showLoading callback.
 */
class ShopItemViewModel(
    getShopItemUseCase: GetProductUseCase,
    addItemToCartUseCase: AddProductToCartUseCase,
    setFavoriteUseCase: FavoriteActions,
    getCartItemsCount: GetShopRepositoryUseCase,
    getSizesForProduct: AddToCartUseCase,
    appExceptionFactory: ApiExceptionMapper,
    navigator: Navigator
) : BaseViewModel() {

    private val shopItemUseCase = getShopItemUseCase
    private val addItemToCartUseCase = addItemToCartUseCase
    private val setFavoriteUseCase = setFavoriteUseCase
    private val cartItemsCountUseCase = getCartItemsCount
    private val sizesForProductUseCase = getSizesForProduct
    private val appExceptionFactory = appExceptionFactory
    private val navigator = navigator

    val shopItem = MutableLiveData<Resource<ShopItem>>()

    val cartCount = MutableLiveData(1)

    val sizes = MutableLiveData<Resource<Int>>()
    val items = MutableLiveData<Resource<List<SizeDto>>>()

    // LiveData for all the events
    val addToCartEvents = ResourceLiveData<Resource<Unit>>()
    val favoriteEvents = ResourceLiveData<Resource<Boolean>>()

    /**
     * Releases the subscriptions held by these use cases when the view model is discarded, so
     * results no longer reach its LiveData.
     */
    override fun onCleared() {
        shopItemUseCase.removeDisposable()
        setFavoriteUseCase.removeDisposable()
        addItemToCartUseCase.removeDisposable()
        sizesForProductUseCase.removeDisposable()

    }

    // loads the number of items in the cart
    fun loadCartCount() {
        // Reset first; the executor sets it back to true only through showLoading.
        loading.value = false
        // The cart count result is posted into `sizes`.
        UseCaseExecutor(
            cartItemsCountUseCase, Unit,
            sizes, appExceptionFactory, navigator, showLoading = { loading.value = true }).execute()
    }

    /**
     * The retry callback re-runs this same load with the same sku.
     */
    fun loadShopItem(sku: String) {
        loading.value = false
        UseCaseExecutor(
            shopItemUseCase, sku,
            shopItem, appExceptionFactory, navigator, showLoading = { loading.value = true }, retry = {
                loadShopItem(sku)
            }
        ).execute()
    }
}
