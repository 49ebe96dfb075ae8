package app.balance

/** The balance screen's view model under the name MyBalanceFragment looks it up by. */
typealias BalanceViewModel = MyBalanceViewModel
