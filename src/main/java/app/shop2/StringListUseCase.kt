package app.shop2

import api.ShopApi
import app.presentation.RxUseCase

class StringListUseCase(
    private val api: ShopApi
) : RxUseCase<String, Unit>() {
    /**
     * Emits the privacy text, or an empty string when it is absent.
     */
    public override fun buildObservable(params: Unit) =
        api.getPrivacy().map(ValueOrEmptyMapper)
}
