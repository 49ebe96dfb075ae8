/*
 * Shop tests running from MainActivity against the server. shopper() creates a member and taps the
 * home icon so the shop token is fetched. addToCart() opens an item through handleDeepLink, adds
 * it and opens the cart. toCheckout() first triggers the address refusal, then saves an address
 * and picks the first payment option. Each test uses its own number, so orders() and member() read
 * only that member's records. dialog() and dialogText() always read the latest dialog, so every
 * check must follow the click that opened that dialog.
 */
package com.ixvadex.abc.features.shop

import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import support.Backend
import support.app
import support.idle
import support.launch
import support.screen
import support.newMember

// Shop jobs: item details -> cart (quantity, coupon) -> checkout -> orders history.
@RunWith(RobolectricTestRunner::class)
class CartTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /** A new member (support.newMember: card step, first profile with its e-mail); the home cart icon then gets the shop token and opens the cart. */
    private fun shopper(local: String, card: String? = null): MainActivity {
        // card is passed through to newMember. The last two tests give one, and the others use
        // newMember's default.
        val main = newMember(local, card)
        main.findViewById<View>(R.id.notifications_icon).performClick()
        idle()
        return main
    }

    private fun click(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    /** Opens an item through its shared link, adds it to the cart and opens the cart from there. */
    private fun addToCart(main: MainActivity, sku: String) {
        main.handleDeepLink(Uri.parse("https://abc.example/shop?sku=$sku"))
        idle()
        click(main, R.id.addToCartButton)
        click(main, R.id.cart_image)
    }

    /**
     * Casts the most recent dialog; this fails if the latest dialog is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * When the dialog has no message view, the safe call gives null, and toString() turns it into
     * the text "null".
     */
    private fun dialogText() = (dialog().findViewById<TextView>(android.R.id.message))?.text.toString()

    private fun saveAddress(main: MainActivity) {
        click(main, R.id.addressButton)
        val form = dialog()
        // Picks the first region, so the form carries a region along with street, building and
        // floor.
        form.findViewById<AdapterView<*>>(R.id.region)!!.setSelection(0)
        form.findViewById<EditText>(R.id.street)!!.setText("Bliss street")
        form.findViewById<EditText>(R.id.building)!!.setText("12")
        form.findViewById<EditText>(R.id.floor)!!.setText("3")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Cart with a shipping address saved through the address dialog, then cash payment: the checkout form. */
    private fun toCheckout(main: MainActivity) {
        click(main, R.id.paymentButton)
        // Paying before any address is saved shows cart_address_required instead of the payment
        // choice.
        assertEquals(main.getString(R.string.cart_address_required), dialogText())
        saveAddress(main)
        click(main, R.id.paymentButton)
        val payment = dialog()
        // Position 0 is the option that later orders record as "cash".
        payment.listView.performItemClick(null, 0, 0)
        idle()
    }

    private fun field(main: MainActivity, id: Int, text: String) =
        main.findViewById<TextInputLayout>(id).editText!!.setText(text)

    /**
     * Orders are filtered by the customer's phone, because the server keeps orders from every
     * test.
     */
    private fun orders(phone: String) = Backend.server.orders().filter { it.get("customer").asString == phone }

    @Test
    fun itemAddedToTheCartShowsThereWithItsTotal() {
        val main = shopper("3110001")
        main.handleDeepLink(Uri.parse("https://abc.example/shop?sku=HK-600"))
        idle()
        val quantity = main.findViewById<TextView>(R.id.quantity)
        // the quantity stops at 99
        repeat(120) { main.findViewById<View>(R.id.increaseButton).performClick() }
        idle(300)
        assertEquals("99", quantity.text.toString())
        // 99 minus 97 leaves 2, the quantity then added to the cart.
        repeat(97) { main.findViewById<View>(R.id.decreaseButton).performClick() }
        idle(300)
        assertEquals("2", quantity.text.toString())
        click(main, R.id.addToCartButton)
        click(main, R.id.cart_image)
        val shown = screen(main)
        // 48 LBP is 2 items at the 24 shown for a single item in the other tests.
        assertTrue(shown.toString(), shown.containsAll(listOf("Kiln", "Hand glazed", "48 LBP")))
        assertEquals(2, Backend.server.member("+9613110001").getAsJsonArray("cart")[0].asJsonObject.get("qty").asInt)
    }

    @Test
    fun couponAppliedThenRemoved() {
        val main = shopper("3110002")
        addToCart(main, "HK-600")
        val apply = main.findViewById<View>(R.id.applyCoupon)
        field(main, R.id.promoCode, " ")
        // A code made only of spaces leaves apply disabled.
        assertFalse(apply.isEnabled)
        field(main, R.id.promoCode, "SPRING25")
        assertTrue(apply.isEnabled)
        click(main, R.id.applyCoupon)
        assertEquals("SPRING25", Backend.server.member("+9613110002").get("coupon").asString)
        // The coupon brings the single-item total from 24 down to 18.
        assertTrue(screen(main).toString(), screen(main).any { it.startsWith("18 ") })
        click(main, R.id.removeCoupon)
        // Removing the coupon leaves the key holding JSON null, not absent, and the total goes
        // back to 24.
        assertTrue(Backend.server.member("+9613110002").get("coupon").isJsonNull)
        assertTrue(screen(main).any { it.startsWith("24 ") })
    }

    @Test
    fun checkoutNeedsACardTypeThatMayPay() {
        // a member whose new card (Purple) is not a type that may pay has an address on file and still can't pay
        val main = shopper("3110005")
        addToCart(main, "HK-600")
        saveAddress(main)
        assertEquals("Bliss street", Backend.server.member("+9613110005").getAsJsonObject("address").get("street").asString)
        click(main, R.id.paymentButton)
        // The same cart_address_required message appears even though an address is stored, because
        // the card type blocks payment.
        assertEquals(main.getString(R.string.cart_address_required), dialogText())
    }

    @Test
    fun checkoutRefusesAnIncompleteOtherAddressForm() {
        val main = shopper("3110003", card = "500104")
        addToCart(main, "HK-600")
        toCheckout(main)
        // notes typed before the option is picked stay notes; the option shows its from/to/message fields
        main.findViewById<EditText>(R.id.textEmail).setText("Ring twice")
        click(main, R.id.shop_rb_anotherAddress)
        assertTrue(listOf(R.id.fromField, R.id.toField, R.id.messageField).all { main.findViewById<View>(it).isShown })
        field(main, R.id.fromField, "Rita")
        field(main, R.id.toField, "Maya")
        // Without the message, the order is refused with shop_incomplete_form and none is stored.
        click(main, R.id.buttonPlaceOrder)
        assertEquals(main.getString(R.string.shop_incomplete_form), dialogText())
        assertTrue(orders("+9613110003").isEmpty())
        field(main, R.id.messageField, "Happy birthday")
        click(main, R.id.buttonPlaceOrder)
        val order = orders("+9613110003").single()
        // the thanks, then the order's own message
        assertEquals(main.getString(R.string.cash_message), dialogText())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(300)
        assertEquals("Order ${order.get("order_id").asString} is placed: 24.00 LBP due on delivery.", dialogText())
        assertEquals("Maya", order.get("gift_to").asString)
        assertEquals("Ring twice", order.get("delivery_notes").asString)
        // The address is the assertion's message, so a failure shows the address that contained
        // the notes.
        assertFalse(order.get("address").asString, "Ring twice" in order.get("address").asString)
        assertEquals("cash", order.get("payment_type").asString)
    }

    @Test
    fun orderCancelledFromTheOrdersHistory() {
        val main = shopper("3110004", card = "500105")
        addToCart(main, "HK-600")
        toCheckout(main)
        // no delivery option picked: the order goes to the member's own address
        click(main, R.id.buttonPlaceOrder)
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.ordersHistoryFragment, 0)
        idle()
        click(main, R.id.cancelOrderButton)
        // Cancelling from the orders history sets the member's only order to status "canceled" on
        // the server.
        assertEquals("canceled", orders("+9613110004").single().get("status").asString)
    }
}
