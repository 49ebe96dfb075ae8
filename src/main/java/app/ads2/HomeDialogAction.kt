/*
 * Runs one of two home-screen actions when invoked as a no-argument function: action 0 asks the
 * view model, if present, to refresh the cart count, and any other value opens an e-mail dialog.
 * The dialog's field is checked by a form validator with a not-blank rule and an e-mail rule, and
 * its callback receives the fragment, binding and dialog.
 */
package app.ads2

import com.ixvadex.abc.R
import android.content.DialogInterface
import android.widget.FrameLayout
import app.shop.ClickHandler
import app.shop.ConfirmClickListener
import app.shop.DismissActionListener
import app.ui.binding.TextInputBinding
import callback.FormCallback
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.home.user
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.validation.FormValidator
import validation.Validator as BaseValidator
import validation.EmailValidator
import validation.NotBlankValidator

class HomeDialogAction(private val fragment: HomeFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.viewModel?.refreshCartCount()
            else -> {
                val layoutInflater = fragment.layoutInflater
                val activity = fragment.activity
                // Nothing is shown while the fragment is detached, since the dialog needs an
                // activity context.
                if (activity != null) {
                    val binding = TextInputBinding.inflate(layoutInflater, FrameLayout(activity))
                    val builder = MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                    builder.setTitle(R.string.email_dialog_title)
                    builder.setMessage(R.string.email_dialog_message)
                    builder.setView(binding.root)
                    builder.setPositiveButton(R.string.email_dialog_save, ConfirmClickListener(1))
                    builder.setNegativeButton(R.string.button_cancel, null)
                    val dialog = builder.create()

                    val notBlank = NotBlankValidator(fragment.getString(R.string.field_required))
                    val rules = arrayOf<BaseValidator>(notBlank, EmailValidator(fragment.getString(R.string.email_invalid)))
                    val formBuilder = FormValidator.Builder()
                    val emailLayout = binding.emailLayout
                    formBuilder.add(emailLayout, *rules)
                    formBuilder.callback = FormCallback(fragment, binding, dialog, 1)
                    val validator = formBuilder.build()

                    // Prefill the stored e-mail unless it is the placeholder address
                    fragment.dataStore.loginResponse?.user?.email?.let { email ->
                        val prefill = if (email != "noreply@store.example") email else null
                        // If the layout has no edit text, the prefill is skipped.
                        if (prefill != null) {
                            emailLayout.editText?.setText(prefill)
                        }
                    }

                    dialog.setOnDismissListener(DismissActionListener(2, validator))
                    // show() must come first: AlertDialog creates its buttons only when shown, so
                    // getButton would return null earlier.
                    dialog.show()
                    // Setting the button's own listener replaces the builder's handler, so a tap
                    // no longer dismisses the dialog unless the new listener closes it.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(ConfirmClickListener(6, validator))
                    // Started last, after the field is prefilled and the buttons are wired.
                    validator.start()
                }
            }
        }
    }
}
