package shop

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.model.Order
import app.model.ShippingAddress
import app.model2.Address
import app.presentation.Navigator
import app.presentation.UseCaseExecutor
import app.resource.Resource
import app.shop2.GetBasketUseCase
import app.shop2.PlaceOrderUseCase2
import viewmodel.BaseViewModel

/**
 * The checkout form's state: the shipping address on file (read when the form opens) and the
 * booking of the cart. addressCitiesEvent carries the booking's result as the payment type and
 * the order.
 */
class CheckoutViewModel(
    val placeOrderUseCase: PlaceOrderUseCase2,
    val addressUseCase: GetBasketUseCase,
    val appExceptionFactory: ApiExceptionMapper,
    val errorHandler: Navigator
) : BaseViewModel() {

    val addressCitiesEvent = MutableLiveData<Resource<Pair<String, Order>>>()
    val isLoading get() = loading
    var selectedAddress: Address? = null

    /** "cash" or "online", as picked in the cart. */
    var paymentType = ""

    init {
        loadAddress()
    }

    fun loadAddress() {
        object : UseCaseExecutor<Unit, ShippingAddress, GetBasketUseCase>(addressUseCase, Unit,
            MutableLiveData(), appExceptionFactory, errorHandler) {
            override fun onResult(result: ShippingAddress) {
                val data = result.address ?: return
                selectedAddress = Address(data.country.orEmpty(), data.city, data.street, data.building, data.floor)
            }
        }.execute()
    }

    /** The delivery notes as they stood when "another address" was picked; the order sends the form's notes as notes. */
    var notes = ""

    /** Called by the form with its notes text: they stay notes, the address keeps its country. */
    fun setCountry(notes: String) {
        this.notes = notes
    }

    override fun onCleared() {
        placeOrderUseCase.dispose()
        addressUseCase.dispose()
    }
}
