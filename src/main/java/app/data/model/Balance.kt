package app.data.model

/** The loyalty card balance. */
typealias Balance = app.loyalty.Balance
