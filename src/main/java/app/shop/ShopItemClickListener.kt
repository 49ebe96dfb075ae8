/*
 * A click listener for two cases, chosen by which constructor was used. One lowers a cart item's
 * quantity through the adapter's listener; the other adds the item shown on the detail screen to
 * the cart. The add path first asks for a color and a size whenever the matching adapters have
 * entries. It then builds variant params and runs an ActionResultSubscriber with the view model's
 * add-to-cart use case.
 */
package app.shop

import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import app.model.ShopItem
import app.model.CartItem
import app.shop2.AddProductToCartUseCase

class ShopItemClickListener : android.view.View.OnClickListener {

    /**
     * kind is 0 for the adapter constructor and 1 for the fragment constructor. Any value other
     * than 0 takes the add-to-cart path.
     */
    private var kind: Int = 0
    private lateinit var owner: Any
    private lateinit var item: Any

    constructor(owner: ShopItemAdapter2, item: CartItem, kind: Int) {
        this.kind = 0
        this.owner = owner as Any
        this.item = item as Any
    }

    constructor(owner: ShopItemDetailsFragment, item: ShopItem) {
        this.kind = 1
        this.owner = owner as Any
        this.item = item as Any
    }

    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                val adapter = owner as ShopItemAdapter2
                val cartItem = item as CartItem
                val next = cartItem.quantityInCart.minus(1)
                // The quantity never drops below 1 here: at quantity 1, next is 0 and the listener
                // is not called.
                if (next > 0) {
                    val listener = adapter.quantityListener
                    listener?.onQuantityChange(cartItem, cartItem.quantityInCart.minus(1))
                }
            }
            else -> {
                val fragment = owner as ShopItemDetailsFragment
                val shopItem = item as ShopItem
                val variantsAdapter = fragment.variantsAdapter
                val colorPosition = variantsAdapter.selectedPosition
                // A null selectedPosition means nothing is chosen, so the color stays null.
                val color = if (colorPosition != null) variantsAdapter.getItem(colorPosition) else null
                val similarAdapter = fragment.similarItemsAdapter
                val sizePosition = similarAdapter.selectedPosition
                val size = if (sizePosition != null) similarAdapter.getItem(sizePosition) else null
                // Color is checked before size, so each tap shows at most one prompt. An adapter
                // with no entries makes that choice optional.
                if (variantsAdapter.itemCount > 0 && color == null) {
                    val message = fragment.getString(R.string.choose_color)
                    fragment.showSnackbar(message)
                } else if (similarAdapter.itemCount > 0 && size == null) {
                    val message = fragment.getString(R.string.choose_size)
                    fragment.showSnackbar(message)
                } else {
                    val viewModel = fragment.getViewModel() ?: return
                    val sku = shopItem.sku
                    viewModel.isLoading.value = false
                    val countLiveData = viewModel.cartCount
                    // cartCount supplies the quantity, which defaults to 1 when it holds no value.
                    val quantity = countLiveData.value ?: 1
                    val params = AddProductToCartUseCase.ProductVariantParams(sku, quantity, color, size)
                    val lambda = ShopActionDispatcher(0, viewModel)
                    val exceptionFactory = viewModel.appExceptionFactory
                    val navigator = viewModel.navigator
                    val addItemToCartUseCase = viewModel.addItemToCartUseCase
                    val addToCartEvents = viewModel.addToCartEvents
                    ActionResultSubscriber(viewModel, addItemToCartUseCase, params, addToCartEvents, exceptionFactory, navigator, lambda).execute()
                }
            }
        }
    }

}
