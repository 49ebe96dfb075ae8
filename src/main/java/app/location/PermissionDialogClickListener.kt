/*
 * Handles a dialog button in one of two ways, chosen by amountValidationMode. With mode 0, the
 * object passed as fragment must be an Activity, and fine and coarse location are requested with
 * code 1337. With any other mode, informationEditText must be an EditText and fragment a
 * GiftCardFragment. Both parameters are typed Any and cast at click time.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import com.ixvadex.abc.R
import com.ixvadex.abc.features.gift.GiftCardFragment

/**
 * Mode 0 requests the location permissions for an activity;
 * any other mode submits the amount typed into a gift card dialog.
 */
class PermissionDialogClickListener(private val informationEditText: Any, private val
amountValidationMode: Int, private val fragment: Any) : DialogInterface.OnClickListener {

    override fun onClick(dialect: DialogInterface, which: Int) {
        when (amountValidationMode) {
            0 -> androidx.core.app.ActivityCompat.requestPermissions(
                fragment as Activity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1337
            )
            else -> {
                val editText = informationEditText as EditText
                val giftCardFragment = fragment as GiftCardFragment
                try {
                    // Commas are removed before parsing, so "1,250" becomes 1250. Text that is
                    // still not a whole number, such as "12.5" or an empty field, throws
                    // NumberFormatException and shows the invalid-information error.
                    giftCardFragment.checkAmount(editText.text.toString().replace(",", "").toLong())
                } catch (exception: NumberFormatException) {
                    giftCardFragment.showErrorDialog(giftCardFragment.getString(R.string.invalid_card_information))
                } catch (exception: NullPointerException) {
                    giftCardFragment.showErrorDialog(giftCardFragment.getString(R.string.invalid_card_information))
                }
            }
        }
    }
}
