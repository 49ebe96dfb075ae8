/*
 * Handles view clicks for several screens, with kind choosing the action and owner cast to the
 * object it acts on. The actions are a cart refresh flag, a form submit, an optional callback, pin
 * input focus, a session reset with a jump to login, a currency choice, or form validation.
 */
package app.shop

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.gift.ui.SheetDialog
import app.validation.FormValidator
import com.ixvadex.abc.features.authentication.LoginActivity
import com.ixvadex.abc.features.card.SetCardActivity
import com.ixvadex.abc.features.shop.CartFragment
import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity
import com.ixvadex.abc.ui.pin.PinView2

class ClickHandler(val kind: Int, val owner: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                val pc = owner as CartFragment
                // Clears the flag that kind 0 of the dialog handlers sets to true.
                pc.refreshPending = false
            }
            1 -> {
                val pc = owner as EvdetroRegisterActivity
                pc.viewModel.submit()
            }
            2 -> {
                // A null callback makes the click a no-op.
                val action = owner as (() -> Any?)?
                if (action != null) action()
            }
            3 -> {
                val pc = owner as PinView2
                // focus the first empty input, or the last one when all are filled
                var view2: EditText? = null
                val iterator = pc.inputs.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val next = iterator.next()
                    if (next.length() == 0) {
                        view2 = next
                        break
                    }
                }
                // Example: inputs holding "4", "", "" focus the second one; all filled focus the
                // last; with no inputs nothing gets focus. The keyboard is only toggled in the
                // first case.
                if (view2 != null) {
                    view2.requestFocus()
                    if (pc.showKeyboardOnClick) (pc.context.getSystemService("input_method") as InputMethodManager).toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY)
                } else if (!pc.inputs.isEmpty()) pc.inputs.last().requestFocus()
                // The pin listener is notified on every click, whatever got focus.
                if (pc.onPinClickListener != null) pc.onPinClickListener!!.onClick(pc)
            }
            4 -> {
                val pcVar = owner as SetCardActivity
                // The five session fields are emptied before the login screen starts, and the back
                // press then leaves this activity.
                pcVar.session.setGenre("")
                pcVar.session.setArtist("")
                pcVar.session.setPath("")
                pcVar.session.setAlbum("")
                pcVar.session.setTitle("")
                val intent = Intent(pcVar, LoginActivity::class.java)
                intent.flags = 268468224
                pcVar.startActivity(intent)
                pcVar.onBackPressedDispatcher.onBackPressed()
            }
            5 -> {
                val pc = owner as SheetDialog
                // The currency callback runs before dismiss, and dismiss happens even when no
                // callback is set.
                pc.onCurrencySelected?.invoke("usd")
                pc.dismiss()
            }
            else -> {
                val pc = owner as FormValidator
                pc.validate()
            }
        }
    }
}
