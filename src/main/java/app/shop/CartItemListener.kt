/*
 * Callbacks for a tapped cart item and a requested new quantity.
 */
package app.shop

import app.model.CartItem

interface CartItemListener {

    fun onItemClick(cartItem: CartItem)

    fun onQuantityChange(cartItem: CartItem, quantity: Int)

}
