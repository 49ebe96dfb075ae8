/*
 * Runs GetOrderUseCase on one CartItem through UseCaseExecutor, which posts into resultLiveData.
 * On success the cart view model reloads its totals, and the returned item is taken out of its
 * current item list.
 */
package app.shop

import app.error.ApiExceptionMapper
import app.model.CartItem
import app.presentation.Navigator
import app.presentation.UseCaseExecutor
import app.resource.Resource
import app.resource.ResourceLiveData
import app.shop2.GetOrderUseCase

class CartItemRemover(
    data: CartItem,
    private val viewModel: CartViewModel,
    getOrderUseCase: GetOrderUseCase,
    resultLiveData: ResourceLiveData<Resource<CartItem>>,
    appExceptionFactory: ApiExceptionMapper,
    navigator: Navigator,
    showLoadingHandler: (() -> Unit)?
) : UseCaseExecutor<CartItem, CartItem, GetOrderUseCase>(
    getOrderUseCase, data, resultLiveData, appExceptionFactory, navigator,
    showLoading = showLoadingHandler
) {


    override fun onResult(result: CartItem) {
        viewModel.loadCartInfo()
        val items = viewModel.cartItemsLiveData
        items.value?.data?.let {
            // A copy is edited and posted, so observers receive a new list object. remove drops
            // only the first entry equal to result, and when none matches the same items are
            // posted again; with no list held nothing is posted.
            val modifiedList = it.toMutableList()
            modifiedList.apply {
                remove(result)
                items.value = Resource.success(this)
            }
        }
    }
}
