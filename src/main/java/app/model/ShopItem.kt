package app.model

/**
 * The shop's product as the lists, details, favourites and home screens use it: the products
 * endpoints answer in the ShopItemDTO shape, so the two names are one type.
 */
typealias ShopItem = ShopItemDTO
