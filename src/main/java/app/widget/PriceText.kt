package app.widget

import android.graphics.Paint
import android.widget.TextView
import app.format.bindPrice
import app.util.isValidAmount

/**
 * The original price of a product; struck through when a valid lower discount price stands beside
 * it.
 */
fun TextView.setPriceText(price: Double, discountPrice: Double?) {
    bindPrice(price, " LBP")
    // A missing, zero, negative, NaN, infinite or not lower discount leaves the price plain.
    val discounted = discountPrice != null && discountPrice.isValidAmount() && discountPrice < price
    // Only the strike flag is changed, so the other paint flags stay; it is cleared when the view
    // is set again with no discount.
    paintFlags = if (discounted) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}
