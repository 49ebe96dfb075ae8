package app.cart

/**
 * The signed-in customer's cart on the shop; the same repository as app.data.ShopRepository.
 */
typealias ShopCartRepository = app.data.ShopRepository
