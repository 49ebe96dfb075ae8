/*
 * Handles dialog button presses by kind: marking a cart refresh as pending, closing the activity
 * along with those below it in its task via finishAffinity, or asking for the media picker's
 * permissions.
 */
package app.shop

import android.app.Activity
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import mediapicker.MediaPicker
import com.ixvadex.abc.features.shop.CartFragment

class DialogButtonHandler(val kind: Int, val owner : Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.kind) {
            0 -> {
                val pc = this.owner as CartFragment
                pc.refreshPending = true
            }
            1 ->  {
                val pc = this.owner as Activity
                pc.finishAffinity()
            }
            else -> {
                val pc = this.owner as MediaPicker

                // The answer comes back to the activity's permission result callback under
                // permissionRequestCode.
                ActivityCompat.requestPermissions(pc.activity, pc.permissions, pc.permissionRequestCode)
            }
        }
    }
}
