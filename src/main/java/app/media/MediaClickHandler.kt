package app.media

import android.os.Bundle
import app.model.Media
import app.model.ShopItem
import app.navigation.NavHelper
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment

/**
 * A tap on one of the product's images (kind 1) opens that image full screen and zoomable, titled
 * with the product's brand.
 */
open class MediaClickHandler(val fragment: ShopItemDetailsFragment, val kind: Int, val item: ShopItem) : (Media) -> Unit {
    /**
     * kind is not read, so every kind opens the image viewer.
     */
    override fun invoke(media: Media) {
        val bundle = Bundle()
        // A product with no brand gets an empty title, not null.
        bundle.putString("title", item.brand.orEmpty())
        bundle.putString("link", media.file)
        bundle.putBoolean("zoomable", true)
        NavHelper.findNavController(fragment).navigate(R.id.image_details_fragment, bundle, null)
    }
}
