/*
 * Link span that runs a callback and then dismisses the dialog held in a shared reference.
 */
package app.notify

import android.text.style.URLSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissingLinkSpan(
    private val action: () -> Unit,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>
) : URLSpan("") {
    override fun onClick(widget: View) {
        action.invoke()
        try {
            // Read at click time, because the dialog is stored in the reference only after the
            // span is built.
            dialogRef.element?.dismiss()
        } catch (e: WindowManager.BadTokenException) {
            // Ignored: the dialog's window is no longer valid
        }
    }
}
