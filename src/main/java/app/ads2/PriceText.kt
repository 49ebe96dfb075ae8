package app.ads2

import android.graphics.Paint
import android.widget.TextView
import app.model.ShopItem

/** Shows a price; when a different discounted price (above 0) exists, this one is struck through. */
fun TextView.setPrice(price: Number?, discountPrice: Number?) {
    text = price?.toString().orEmpty()
    val discount = discountPrice?.toDouble() ?: 0.0
    // A discount equal to the price is no sale: with 10 and 10 nothing is struck, with 10 and 8
    // the 10 is.
    val struck = discount > 0 && discount != price?.toDouble()
    paintFlags = if (struck) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/** A product is on sale when it has a discounted price (above 0) that differs from its price. */
fun ShopItem.isSale(): Boolean = discountPriceUsd > 0 && discountPriceUsd != priceUsd
