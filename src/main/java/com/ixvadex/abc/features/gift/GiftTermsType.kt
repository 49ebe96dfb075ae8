package com.ixvadex.abc.features.gift

/**
 * Which text the gift terms screen shows: the gift terms or the privacy policy.
 */
enum class GiftTermsType { PRIVACY, TERMS }
