package app.balance

/** Same card result and redeem reply as app.loyalty. */
typealias BalanceLoadResult = app.loyalty.BalanceLoadResult

/**
 * These are aliases, not new types, so values pass between the packages with no conversion.
 */
typealias BalanceUpdate = app.loyalty.BalanceUpdate
