package callback

import androidx.appcompat.app.AlertDialog
import app.ui.binding.TextInputBinding
import app.validation.FormValidator
import com.ixvadex.abc.features.home.HomeFragment

/**
 * The newsletter form's outcome (kind 1): a valid e-mail closes the dialog and is sent with
 * HomeViewModel.setCustomerEmail; an invalid one leaves the dialog open with the field's error.
 */
class FormCallback(
    private val fragment: HomeFragment,
    private val binding: TextInputBinding,
    private val dialog: AlertDialog,
    private val kind: Int
) : FormValidator.Callback {

    override fun onFormValidateSuccess() {
        // A missing edit text gives an empty e-mail.
        val email = binding.emailLayout.editText?.text?.toString()?.trim().orEmpty()
        // Removed first, so dismissing here does not run the dialog's dismiss listener.
        dialog.setOnDismissListener(null)
        dialog.dismiss()
        fragment.viewModel?.setCustomerEmail(email)
    }

    override fun onFormValidateFailed() {
        binding.emailLayout.requestFocus()
    }
}
