package app.loyalty

/**
 * GetCard, SetCard, GetNewCard and Checkin answer with the same body as Login, so the card result is
 * the login response.
 */
typealias BalanceLoadResult = LoginResponse
