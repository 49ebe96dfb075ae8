/*
 * Holds the promo code update to render, together with flags for reloading and visibility.
 */
package app.shop

import app.model.PromoCodeUpdate

data class ViewState(
    val reloading: Boolean,
    val isVisible: Boolean,
    val data: PromoCodeUpdate
)
