package results

import app.ads2.HomeViewModel
import app.model.ShopItem
import app.resource.Resource

/** The featured products (kind 8) go to the home screen's card stack. */
class ProductsResponseHandler(private val kind: Int, private val viewModel: HomeViewModel) : (List<ShopItem>) -> Unit {
    override fun invoke(products: List<ShopItem>) {
        viewModel.selectedProduct.value = Resource.success(products)
    }
}
