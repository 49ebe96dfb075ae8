package app.model

/** SetCard and GetNewCard answer with the card result (the login body). */
typealias Card = app.loyalty.BalanceLoadResult
