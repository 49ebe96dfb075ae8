package app.shop

/**
 * What applying or removing a coupon answers: the cart total, the discount and the new total.
 */
typealias PromoCodeResult = app.model.PromoCodeUpdate
