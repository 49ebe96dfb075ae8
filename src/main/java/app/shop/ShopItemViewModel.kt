/*
 * Holds the state of the product details screen. loadShopItem fetches one product by sku into
 * shopItem, and loadCartCount fetches the cart count into actionResult, both through
 * UseCaseExecutor. The use cases, exception mapper and navigator stay public so observers such as
 * FavoriteObserver can use them and write back into favoriteEvents and loading.
 */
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
import app.data.SingleLiveEvent
import app.shop2.AddProductToCartUseCase
import app.shop2.AddToCartUseCase
import app.shop2.GetProductUseCase
import app.shop2.GetShopRepositoryUseCase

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
    val addItemToCartUseCase = addItemToCartUseCase
    val setFavoriteUseCase = setFavoriteUseCase
    private val cartItemsCountUseCase = getCartItemsCount
    val sizesForProductUseCase = getSizesForProduct
    val appExceptionFactory = appExceptionFactory
    val navigator = navigator

    val shopItem = MutableLiveData<Resource<ShopItem>>()

    /**
     * Starts at 1 before any count is known.
     */
    val cartCount = MutableLiveData(1)

    val actionResult = MutableLiveData<Resource<Int>>()
    val sizes = MutableLiveData<Resource<List<SizeDto>>>()
    val sizeSelected = MutableLiveData(false)
    /**
     * Returns the inherited loading LiveData itself.
     */
    val isLoading get() = loading

    // The names the details screen reads these by.
    val quantity get() = cartCount
    val sessionEvent get() = favoriteEvents
    val addToCartUseCase get() = sizesForProductUseCase
    val exceptionMapper get() = appExceptionFactory
    val schedulerProvider get() = navigator

    /**
     * Same call as loadCartCount.
     */
    fun refreshCart() = loadCartCount()
    val favoriteInProgress = MutableLiveData(false)

    /** Set each time a product went into the cart, to offer the way to the cart. */
    val priceDetails = SingleLiveEvent<Unit>()

    // LiveData for all the events
    val addToCartEvents = ResourceLiveData<Resource<Unit>>()
    val favoriteEvents = ResourceLiveData<Resource<Boolean>>()

    /**
     * Releases the disposables of the product, favorite, add-to-cart and sizes use cases when the
     * view model is cleared.
     */
    override fun onCleared() {
        shopItemUseCase.removeDisposable()
        setFavoriteUseCase.removeDisposable()
        addItemToCartUseCase.removeDisposable()
        sizesForProductUseCase.removeDisposable()

    }

    /** A product went into the cart: the cart badge is read again. */
    fun onActionSuccess() {
        // The one-shot event is set before the count reload starts, so it fires even if the count
        // fetch fails.
        priceDetails.value = Unit
        loadCartCount()
    }

    // loads the number of items in the cart
    fun loadCartCount() {
        // loading is cleared first, and showLoading is the only path here that sets it back to
        // true.
        loading.value = false
        // The cart count result is posted into `actionResult`.
        UseCaseExecutor(
            cartItemsCountUseCase, Unit,
            actionResult, appExceptionFactory, navigator, showLoading = { loading.value = true }).execute()
    }

    fun loadShopItem(sku: String) {
        loading.value = false
        // retry reloads the same sku.
        UseCaseExecutor(
            shopItemUseCase, sku,
            shopItem, appExceptionFactory, navigator, showLoading = { loading.value = true }, retry = {
                loadShopItem(sku)
            }
        ).execute()
    }
}
