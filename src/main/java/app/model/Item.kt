package app.model

/** A product in a sub-category's list; the shop's product model. */
typealias Item = ShopItem
