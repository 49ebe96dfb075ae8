/*
 * Handles a dialog button press: kind 0 marks a cart refresh as pending, which ClickHandler kind 0
 * clears, and any other kind notifies the location helper's callback when one is set.
 */
package app.shop

import android.content.DialogInterface
import app.location.LocationPermissionHelper
import com.ixvadex.abc.features.shop.CartFragment

class DialogClickHandler(val kind: Int, val owner: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when ( this.kind) {
            0 ->  {
                val pc = owner as CartFragment
                pc.refreshPending = true
            }
            else ->  {
                val pc = owner as LocationPermissionHelper
                pc.callback?.onDialogButtonClicked()
            }
        }
    }
}
