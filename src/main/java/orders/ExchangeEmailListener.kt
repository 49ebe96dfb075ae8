/*
 * Turns the choice made in a reason dialog into a prefilled exchange-request email. The clicked
 * index picks the reason. The body is built from the item, the order, the login response and
 * stored preferences, then sent through a mailto intent. If no email app can take it, the fragment
 * shows a message instead.
 */
package orders

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.model.OrderHistory
import com.ixvadex.abc.R
import com.ixvadex.abc.features.history.OrdersHistoryFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import util.TextUtils

class ExchangeEmailListener(
    val fragment: OrdersHistoryFragment,
    val order: OrderHistory,
    val item: OrderHistory.OrderItem,
    val listOrReasons: List<String>
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // The clicked index is used directly as the list index, so listOrReasons must be in the
        // same order as the dialog entries; an out-of-range index throws.
        val reason = listOrReasons[i]
        val itemName = item.name ?: ""
        // A null item name becomes an empty string in the subject.
        val subject = fragment.getString(R.string.exchange_request, itemName)
        val sb = StringBuilder()
        // The card and phone values are joined with plain string concatenation, so a missing value
        // appears as the text "null" rather than being left out.
        sb.append("Dear Acme app team,\n\n")
            .append("Kindly note that I would like to exchange an item purchased from Acme app")
            .append(" and below are the details:")
            .append("<ul>")
            .append(
                "<li>My Card number: "
                        + fragment.dataStore.loginResponse?.card?.cardNumber
                        + "</li>"
            )
            .append(
                "<li>My Phone number: "
                        + fragment.prefs?.store?.getString("pref_phone")?.get()
                        + "</li>"
            )
            .append("<li>Item description: ")
            .append(
                item.name ?: ""
            )
            .append("</li>")
            .append("<li>Item barcode: ").append(item.sku ?: "").append("</li>")
            .append("<li>Picture (optional): </li>")
            .append("<li>Order number: ").append(order.orderId).append("</li>")
            .append("<li>Date of purchase: ")
            .append(
                if (order.createdAt != null) try {
                    // createdAt is read as epoch milliseconds. If converting or formatting it
                    // throws, the date stays empty and the email is still built.
                    SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(
                        Calendar.getInstance().apply {
                            // The enclosing branch checks createdAt for null just before this
                            // line.
                            timeInMillis = order.createdAt!!.toLong()
                        }.time
                    )
                } catch (ignored: Exception) {
                    ""
                }
                else ""
            )
            .append("</li>")
            .append("<li>Exchange with (credit voucher, smaller, bigger size, etc.): </li>")
            .append("<li>Reason of exchange: " + reason + "</li>")
            .append("<li>Additional notes: </li>")
            .append("</ul>\nThank you.\nKind regards,\n")
            .append(
                // If first or last name is missing, the profile's full name is used.
                // Without a profile, the stored full name is used.
                fragment.dataStore.loginResponse?.profile?.run {
                    when {
                        firstName.isNullOrEmpty() || lastName.isNullOrEmpty() ->
                            fragment.prefs?.store?.getString("pref_full_name")?.get().orEmpty()

                        else -> TextUtils.join(firstName, " ", lastName)
                    }
                } ?: fragment.prefs?.store?.getString("pref_full_name")?.get().orEmpty()
            )
        // This runs after the whole body is built, so every newline becomes a <br/>, including
        // those in the greeting and the closing lines.
        val body = sb.toString().replace("\n", "<br/>")

        try {
            Intent(Intent.ACTION_SENDTO).apply {
                // Uri.encode percent-encodes the subject and body separately, so spaces,
                // ampersands and tags cannot split the mailto query.
                data = Uri.parse(
                    "mailto:" + fragment.getString(R.string.exchange_email) +
                            "?subject=" + Uri.encode(subject) +
                            "&body=" + Uri.encode(body)
                )
                // startActivity runs inside apply after data is set, so the intent is complete
                // when it is launched; if no app handles ACTION_SENDTO, it throws
                // ActivityNotFoundException.
                fragment.startActivity(this)
            }
        } catch (ignored: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught here; any other failure from startActivity
            // propagates.
            fragment.showMessage("You do not have an email service installed.")
        }
    }
}
