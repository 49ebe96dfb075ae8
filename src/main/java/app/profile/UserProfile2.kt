package app.profile

/** The shop settings as the cart screen receives them (allow_shop, allow_card_payment ...). */
typealias UserProfile2 = app.auth.AuthResult
