/*
 * Fetches the privacy text from the shop API and emits it as a string, which is empty when the
 * description is null.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class StringListUseCase(
    private val api: ShopApi
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Unit)!!

    fun buildObservable(params: Unit) =
        api.getPrivacy().map(ValueOrEmptyMapper)
}
