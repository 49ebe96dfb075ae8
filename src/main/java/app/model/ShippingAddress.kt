package app.model

/**
 * The address endpoint's answer: whether an address is on file, and its parts.
 */
typealias ShippingAddress = ShippingAddressDTO
