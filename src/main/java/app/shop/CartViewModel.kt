package app.shop

import androidx.lifecycle.MutableLiveData
import app.data.SingleLiveEvent
import app.error.ApiExceptionMapper
import app.model.CartInfo
import app.model.CartItem
import app.model.Order
import app.model.ShippingAddress
import app.model2.Address
import app.presentation.Navigator
import app.presentation.RxUseCase
import app.presentation.UseCaseExecutor
import app.resource.Resource
import app.resource.ResourceLiveData
import app.shop2.DiscountedProductsUseCase
import app.shop2.GetBasketUseCase
import app.shop2.GetCartUseCase
import app.shop2.GetOrderUseCase
import app.shop2.GetShopAddressUseCase
import app.shop2.GetShopByIdUseCase
import app.shop2.PlaceOrderUseCase
import app.shop2.RemoveCouponCodeUseCase
import profile.GetAddressCitiesUseCase
import viewmodel.BaseViewModel

/**
 * The cart screen's state: the cart lines, the totals (with the coupon), the shipping address and
 * the one-off results of changing a line, a coupon or the address. The use cases keep the names
 * the app gives them: PlaceOrderUseCase updates a line's quantity, GetOrderUseCase deletes a line,
 * GetShopByIdUseCase applies a coupon, GetBasketUseCase reads the address and
 * GetShopAddressUseCase saves it.
 */
class CartViewModel(
    val getCartUseCase: GetCartUseCase,
    val cartItemsUseCase: DiscountedProductsUseCase,
    val updateItemInCartUseCase: PlaceOrderUseCase,
    val deleteItemFromCartUseCase: GetOrderUseCase,
    val applyPromoCodeUseCase: GetShopByIdUseCase,
    val removeCouponCodeUseCase: RemoveCouponCodeUseCase,
    val addressUseCase: GetBasketUseCase,
    val setAddressUseCase: GetShopAddressUseCase,
    val addressCitiesUseCase: GetAddressCitiesUseCase,
    val appExceptionFactory: ApiExceptionMapper,
    val navigator: Navigator
) : BaseViewModel() {

    /** The cities the shop delivers to, for the address form. */
    val citiesUseCase = object : RxUseCase(0) {
        // The params are ignored; it passes through every city list, error and completion.
        override fun buildUseCaseObservable(params: Any?) = io.reactivex.Observable.create<List<String>> { emitter ->
            val subscription = addressCitiesUseCase.buildObservable(Unit)
                .subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
            // Disposing this use case also disposes the inner subscription.
            emitter.setCancellable { subscription.dispose() }
        }
    }

    val cartItemsLiveData = MutableLiveData<Resource<List<CartItem>>>()
    val cartInfoLiveData = MutableLiveData<Resource<CartInfo>>()
    val addressLiveData = MutableLiveData<Resource<Address?>>()
    val shippingUpdateEvent = MutableLiveData<Resource<String>>()
    val cityNamesEvent = MutableLiveData<Resource<List<String>>>()
    val cartUpdateEvent = MutableLiveData<Resource<ViewState>>()
    val deleteItemEvent = ResourceLiveData<Resource<CartItem>>()
    val addressCitiesEvent = MutableLiveData<Resource<Pair<String, Order>>>()
    val createOrderEvent = ResourceLiveData<Resource<Unit>>()
    val addressSavedEvent = ResourceLiveData<Resource<Any?>>()
    val promoCodeState = MutableLiveData<Resource<PromoCodeResult>>()
    val removeCouponEvent = ResourceLiveData<Resource<PromoCodeResult>>()
    /**
     * Starts false.
     */
    val hasCouponLiveData = MutableLiveData(false)
    /**
     * Starts false.
     */
    val updatingItem = MutableLiveData(false)
    val event = ResourceLiveData<Boolean>()

    /** Set once a coupon has been taken by the shop; a later apply is then checked against it. */
    var hasCoupon = false

    /** Whether this member's card type may pay, copied in by the cart screen. */
    var reloadPending = false

    /**
     * All use cases are disposed together, including the wrapped cities one.
     */
    override fun onCleared() {
        listOf(getCartUseCase, cartItemsUseCase, updateItemInCartUseCase, deleteItemFromCartUseCase,
            applyPromoCodeUseCase, removeCouponCodeUseCase, addressUseCase, setAddressUseCase, citiesUseCase).forEach { it.dispose() }
    }

    /** The cart's lines and its totals, each again from the shop. */
    fun refreshCart() {
        // The two loads run independently, so their results can arrive in either order.
        loadCartItems()
        loadCartInfo()
    }

    fun loadCartItems() {
        // The flag is negated: reloadPending true passes false, and false passes true.
        UseCaseExecutor(cartItemsUseCase, DiscountedProductsUseCase.Params(!reloadPending), cartItemsLiveData,
            appExceptionFactory, navigator, retry = { loadCartItems() }).execute()
    }

    /**
     * Retry reruns the same load.
     */
    fun loadCartInfo() {
        UseCaseExecutor(getCartUseCase, Unit, cartInfoLiveData, appExceptionFactory, navigator,
            retry = { loadCartInfo() }).execute()
    }

    /**
     * Reads the saved address; a filled one becomes the selected address and its text enables
     * checkout, an empty one leaves both unset.
     */
    fun loadShippingAddress() {
        // Local only: the address reaches the screen through onResult, not through this LiveData.
        val result = MutableLiveData<Resource<ShippingAddress>>()
        object : UseCaseExecutor<Unit, ShippingAddress, GetBasketUseCase>(addressUseCase, Unit, result,
            appExceptionFactory, navigator, retry = { loadShippingAddress() }) {
            override fun onResult(result: ShippingAddress) {
                val data = result.address
                // isFilled must be exactly true, so null counts as not filled, and the address
                // must be present.
                val address = if (result.isFilled == true && data != null)
                    // A missing country becomes an empty string.
                    Address(data.country.orEmpty(), data.city, data.street, data.building, data.floor) else null
                addressLiveData.value = Resource.success(address)
                // Empty text when there is no address.
                shippingUpdateEvent.value = Resource.success(address?.toString().orEmpty())
            }
        }.execute()
    }

    /** Takes the coupon off the cart and reads the cart again without it. */
    fun removeCoupon() {
        // No retry is passed, so a failure offers no action.
        object : UseCaseExecutor<Unit, PromoCodeResult, RemoveCouponCodeUseCase>(removeCouponCodeUseCase, Unit,
            removeCouponEvent, appExceptionFactory, navigator) {
            override fun onResult(result: PromoCodeResult) {
                // The flag is cleared before the reload, so the new totals are read without a
                // coupon.
                hasCoupon = false
                refreshCart()
            }
        }.execute()
    }

    /** Saves the address on the shop, then shows it as the selected one. */
    fun selectShippingAddress(address: Address?) {
        // A null address does nothing: nothing is saved or posted.
        address ?: return
        val params = GetShopAddressUseCase.Params(address.country, address.city, address.street, address.building, address.floor)
        object : UseCaseExecutor<GetShopAddressUseCase.Params, Any?, GetShopAddressUseCase>(setAddressUseCase, params,
            addressSavedEvent, appExceptionFactory, navigator) {
            override fun onResult(result: Any?) {
                // Posted only after the shop has accepted the address.
                addressLiveData.value = Resource.success(address)
                shippingUpdateEvent.value = Resource.success(address.toString())
            }
        }.execute()
    }
}
