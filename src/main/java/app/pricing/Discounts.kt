package app.pricing

import app.model.ShopItem
import app.util.isValidAmount

/** The product sells below its price: a valid discount price lower than the price. */
fun ShopItem.hasDiscount(): Boolean = discountPriceUsd.isValidAmount() && discountPriceUsd < priceUsd
