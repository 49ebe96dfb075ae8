/*
 * One click listener shared by several screens: kind chooses the action and decides which types
 * owner and payload are cast to. Kind 0 forwards a cart item tap to the adapter's listener. Kind 1
 * opens the card screen as a new task. Kind 2 checks a typed card number and submits it. Any other
 * kind shows a leave-app dialog for a home fragment.
 */
package app.shop

import com.ixvadex.abc.R
import android.content.Intent
import android.view.View
import app.model.CartItem
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.features.authentication.NewProfileActivity
import com.ixvadex.abc.features.card.SetCardActivity
import com.ixvadex.abc.features.home.HomeFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.FrameLayout
import android.widget.TextView
import app.ads2.DialogClickListener
import app.card.work.SetCardNumberExecutor
import app.request.UpdateIdAction.UpdateParams
import androidx.lifecycle.viewModelScope
import app.ui.binding.ActivityBinding
import kotlinx.coroutines.launch

class ShopClickListener(
    private val owner: Any,
    private val kind: Int,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = owner as ShopItemAdapter2
                val cartItem = payload as CartItem
                adapter.quantityListener?.onItemClick(cartItem)
            }
            1 -> {
                val activity = owner as NewProfileActivity
                val alert = payload as androidx.appcompat.app.AlertDialog
                val intent = Intent(activity, SetCardActivity::class.java)
                intent.putExtra("key_no_new", true)
                // NEW_TASK together with CLEAR_TASK clears the existing task, so the card screen
                // starts as the only activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.onBackPressedDispatcher.onBackPressed()
                alert.dismiss()
            }
            2 -> {
                val activity = owner as SetCardActivity
                val binding = payload as ActivityBinding
                // Without a number formatter the click is ignored. The formatter here only
                // supplies the context for the error string.
                val formatter = activity.numberFormatter ?: return
                val cardEdit = binding.cardNumberEdit
                val text = cardEdit.text.toString().trim()
                if (text.isEmpty()) {
                    cardEdit.error = formatter.context.getString(R.string.field_required)
                } else {
                    val number = cardEdit.text.toString()
                    activity.currentFocus?.let { focused -> activity.hideKeyboard(focused) }
                    // Text that does not parse as an Int shows an invalid-number snackbar and
                    // stops. That includes numbers beyond Int's range, such as 16 digits against a
                    // 10-digit maximum of 2147483647.
                    val parsed = try {
                        number.toInt()
                    } catch (e: NumberFormatException) {
                        Snackbar.make(binding.root, R.string.invalid_card_number, 0).show()
                        return
                    }
                    val viewModel = activity.viewModel.value
                    val params = UpdateParams(parsed)
                    val useCase = viewModel.setCardUseCase
                    val flow = viewModel.cardState
                    val scope = viewModel.viewModelScope
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    scope.launch { SetCardNumberExecutor(useCase, params, flow, flow, viewModel, flow).execute() }
                }
            }
            else -> {
                val fragment = owner as HomeFragment
                // Returns early when the fragment has no activity. The throwaway FrameLayout only
                // supplies layout params, since the view is not attached to it.
                val context = fragment.activity ?: return
                val layout = fragment.layoutInflater.inflate(R.layout.dialog_leave_app, FrameLayout(context), false)
                val yesButton = layout.findViewById<MaterialButton>(R.id.leave_app_button)
                // A missing button or text view throws NullPointerException with the view's
                // resource name.
                if (yesButton == null) {
                    val name = layout.resources.getResourceName(R.id.leave_app_button)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
                val textView = layout.findViewById<TextView>(R.id.leave_app_text)
                if (textView == null) {
                    val name = layout.resources.getResourceName(R.id.leave_app_text)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
                val credentials = layout as ConstraintLayout
                val builder = MaterialAlertDialogBuilder(context, 0)
                builder.setView(credentials)
                val dialog = builder.create()
                val message = fragment.getString(R.string.leave_app_message)
                // The first %s in the message is replaced by the store name. For "Visit %s?",
                // start is 6, the range is 6..7 and textEnd is 8, which gives "Visit
                // store.example?".
                val start = message.indexOf("%s", 0, false)
                val range = start until start + 2
                val textStart = range.start
                val textEnd = range.endInclusive + 1
                if (textEnd < textStart) {
                    throw IndexOutOfBoundsException("End index ($textEnd) is less than start index ($textStart).")
                }
                val text = (message.substring(0, textStart) + "store.example" + message.substring(textEnd, message.length))
                textView.text = text
                val handler = payload as String
                // The yes button hands the fragment, the payload and the dialog to
                // DialogClickListener. In this kind the payload must be a String.
                yesButton.setOnClickListener(DialogClickListener(fragment, handler, dialog))
                dialog.show()
            }
        }
    }

}
