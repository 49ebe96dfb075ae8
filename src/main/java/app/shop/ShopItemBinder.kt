/*
 * Fills the shop item details screen from a ShopItem: gallery, texts, favorite icon, prices,
 * colors, size guide and button listeners. Nothing happens while the fragment has no binding. Each
 * call replaces the click listeners, so every new item emission rebinds them to that item.
 */
package app.shop

import com.ixvadex.abc.R
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.news.ClickHandler as ButtonClickHandler
import app.clicks.ViewClickHandler
import app.shared.ui.DetailsClickListener
import app.media.MediaClickHandler
import app.model.ShopItem
import app.pricing.hasDiscount
import app.text.toHtmlAsSpanned
import app.widget.setPriceText
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import java.text.DecimalFormat
import kotlin.jvm.internal.Lambda

class ShopItemBinder(val fragment: ShopItemDetailsFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val p1 = p as ShopItem
        val pc = fragment
        val el = pc.binding
        if (el != null) {
            val isNotEmpty = p1.media.isNotEmpty()
            val indicator = el.pageIndicator
            val favoriteButton = el.favoriteButton
            val topCover = el.imagesPager
            // With no media, the pager is hidden and the favorite button's top, end and bottom
            // constraints are set anew.
            if (isNotEmpty) {
                topCover.adapter = MediaGalleryAdapter(p1.media, MediaClickHandler(pc, 1, p1))
                indicator.setViewPager(topCover)
            } else {
                topCover.visibility = View.GONE
                val params = favoriteButton.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = 0
                params.endToEnd = 0
                params.bottomToBottom = -1
            }
            // The indicator shows only with two or more images; 0 or 1 hides it.
            if (p1.media.size < 2) indicator.visibility = View.GONE
            el.brand.text = p1.brand
            el.styleDescription.text = p1.styleDescription
            el.shortDescription.text = p1.shortDescription.toHtmlAsSpanned()
            el.description.text = (p1.description?.toHtmlAsSpanned())
            // Only an explicit true shows the filled icon; false and null show the empty one.
            favoriteButton.setImageResource(if (p1.isFavorite == true) R.mipmap.ic_favorite_on else R.mipmap.ic_favorite_off)
            el.priceOriginal.setPriceText(p1.priceUsd, p1.discountPriceUsd)
            // The discount text is always set but shown only when the item has a discount. Example
            // in an English locale: 1234567.5 formats as 1,234,567.5 LBP and 1500 as 1,500 LBP.
            el.priceDiscount.run {
                visibility = if (p1.hasDiscount()) View.VISIBLE else View.GONE
                val decimalFormat = DecimalFormat("##,###,##0.##")
                text =
                    decimalFormat.format(p1.discountPriceUsd) + " LBP"
            }
            val shopItemColors = p1.colors
            val colorsTitle = el.colorsTitle
            // Null and empty color lists both hide the title and the list.
            if (shopItemColors != null && shopItemColors.isNotEmpty()) {
                colorsTitle.text = String.format(pc.getString(R.string.color_format), "").toHtmlAsSpanned()
                pc.variantsAdapter.submitList(shopItemColors)
            } else {
                colorsTitle.visibility = View.GONE
                el.colorsList.visibility = View.GONE
            }
            el.decreaseButton.setOnClickListener(ViewClickHandler(3, pc))
            el.increaseButton.setOnClickListener(ButtonClickHandler(3, pc))
            favoriteButton.setOnClickListener(DetailsClickListener(2, pc))
            el.addToCartButton.setOnClickListener(ShopItemClickListener(pc, p1))
            val sizeGuide = el.sizeGuide
            val sizeChart = p1.sizeChart
            // The size guide listener is set even when the guide is hidden.
            if (sizeChart != null && sizeChart.isNotEmpty()) sizeGuide.visibility = View.VISIBLE  else sizeGuide.visibility = View.GONE
            sizeGuide.setOnClickListener(ShopItemClickListener2(pc, p1))
        }
    }
}
