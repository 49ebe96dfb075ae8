/*
 * Books the cart as an order through ShopApi.bookCart. It passes the payment type, five address
 * fields, a gift-note flag, the gift sender, recipient and message, and an order note.
 */
package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class PlaceOrderUseCase2(val api: ShopApi) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(params as Params)!!

    fun buildObservable(params: Params): io.reactivex.Observable<*>? {
        val message = params.message

        var userMsg: String? = null
        userMsg = message

        val note = params.note

        var orderNote: String? = null
        orderNote = note
        val from = params.from
        val to = params.to
        val data = params
        // isSendGiftNote is sent as 1 or 0. from, to and message go out empty when null, while
        // note is passed as it is; for example, isSendGiftNote=false with from=null sends 0 and an
        // empty from.
        return api.bookCart(data.paymentType, params.country, params.city, params.street, params.building, params.floor, if (params.isSendGiftNote) 1 else 0, from.orEmpty(), to.orEmpty(), userMsg.orEmpty(), orderNote)
    }

    data class Params(
        val paymentType: String,
        val country: String,
        val city: String,
        val street: String,
        val building: String,
        val floor: String,
        val isSendGiftNote: Boolean,
        val from: String?,
        val to: String?,
        val message: String?,
        val note: String
    )
}
