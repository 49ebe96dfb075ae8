package app.card

/** Same card result as app.loyalty. */
typealias BalanceLoadResult = app.loyalty.BalanceLoadResult
