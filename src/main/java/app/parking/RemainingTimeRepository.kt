package app.parking

/** The shop cart's item count (ShopRepository), as the Dagger factories name it. */
typealias RemainingTimeRepository = app.data.ShopRepository
