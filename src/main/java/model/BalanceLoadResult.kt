package model

/** Same card result as app.loyalty. */
typealias BalanceLoadResult = app.loyalty.BalanceLoadResult

/**
 * Aliased here too, so both packages name the same type.
 */
typealias BalanceUpdate = app.loyalty.BalanceUpdate
