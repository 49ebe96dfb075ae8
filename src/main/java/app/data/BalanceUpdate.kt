package app.data

/** Same redeem reply as app.loyalty. */
typealias BalanceUpdate = app.loyalty.BalanceUpdate
