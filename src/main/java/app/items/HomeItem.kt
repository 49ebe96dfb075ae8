package app.items

/** A product the home screen lists (its item action opens the product once the shop session is there). */
typealias HomeItem = app.model.ShopItem
