package actions

import app.ads2.CardStackListener
import com.ixvadex.external.modules.cardstackview.CardStackLayoutManager
import app.ads2.ProductAdapter
import app.model.ShopItem
import com.ixvadex.abc.features.home.HomeFragment

/**
 * Shows the featured products in the home screen's card stack (kind 7); a product opens its
 * details, the heart toggles it as a favourite.
 */
class FeaturedLoadedHandler(private val kind: Int, private val fragment: HomeFragment) : (Any) -> Unit {
    override fun invoke(data: Any) {
        // The cast is unchecked: a non-list fails here, but wrong element types fail only when an
        // item is read.
        @Suppress("UNCHECKED_CAST")
        val products = data as List<ShopItem>
        val binding = fragment.binding ?: return
        val adapter = fragment.cardAdapter ?: ProductAdapter(true,
            { item -> fragment.openProduct(item) },
            { item -> fragment.getViewModel()?.toggleFavorite(item) }).also { fragment.cardAdapter = it }
        // A new layout manager is set on every load, so its listener sees this load's products.
        binding.cardStack.layoutManager = CardStackLayoutManager(binding.root.context, CardStackListener(products, binding))
        if (binding.cardStack.adapter !== adapter) binding.cardStack.adapter = adapter
        adapter.submitList(products)
    }
}
