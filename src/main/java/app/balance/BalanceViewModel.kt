package app.balance

/** The balance screen's view model. */
typealias BalanceViewModel = MyBalanceViewModel
