package main

import android.content.DialogInterface
import android.widget.FrameLayout
import app.data.PlaybackControls
import app.data.title
import app.error.ApiExceptionMapper
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import app.shop.ConfirmClickListener
import app.shop.DialogClickListener
import app.ui.binding.TextInputBinding
import app.validation.FormValidator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.exception.AppException
import com.ixvadex.abc.features.home.MainActivity
import validation.EmailValidator
import validation.NotBlankValidator

/**
 * Receives the shop customer token for MainActivity.refreshTokenThen: stores it in the session,
 * closes the progress dialog and runs the waiting action. On an error the dialog closes and the
 * message is shown; the action does not run. When the shop refuses a member without an e-mail
 * (455), the home's e-mail form asks for one instead: DialogClickListener saves it, and
 * SubscribeEmailObserver then runs the refused action again.
 */
class CustomerTokenObserver(
    private val activity: MainActivity,
    private val action: () -> Unit,
    apiExceptionMapper: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<String>(apiExceptionMapper, navigator, 0) {

    override fun onNext(token: String) {
        val session: PlaybackControls = activity.session
        // The token goes into the session's title property before the action runs, so the action
        // already sees it.
        session.title = token
        activity.progressDialog?.dismiss()
        action()
    }

    override fun handleError(appException: AppException) {
        activity.progressDialog?.dismiss()
        // Every code but 455 ends here: the message is shown and the action dropped; an error
        // without a message shows empty text.
        if (appException.code != 455) return activity.showMessage(appException.message ?: "")
        // Kept on the activity so the action can run again once the e-mail is saved.
        activity.refusedAction = action
        val form = TextInputBinding.inflate(activity.layoutInflater, FrameLayout(activity))
        val dialog = MaterialAlertDialogBuilder(activity).setTitle(R.string.email_dialog_title)
            .setMessage(R.string.email_dialog_message).setView(form.root)
            .setPositiveButton(R.string.email_dialog_save, null).setNegativeButton(R.string.button_cancel, null).create()
        val validator = FormValidator.Builder().apply {
            // Blank is checked before format, so an empty field shows the required message rather
            // than the invalid one.
            add(form.emailLayout, NotBlankValidator(activity.getString(R.string.field_required)),
                EmailValidator(activity.getString(R.string.email_invalid)))
            callback = object : FormValidator.Callback {
                override fun onFormValidateSuccess() {
                    dialog.dismiss()
                    // The trimmed e-mail goes to DialogClickListener, driven as if its positive
                    // button had been pressed.
                    DialogClickListener(activity, 1, form.emailLayout.editText!!.text.toString().trim())
                        .onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }

                override fun onFormValidateFailed() {
                    form.emailLayout.requestFocus()
                }
            }
        }.build()
        // getButton returns null until the dialog is shown, so the validating listener can only be
        // attached after show().
        dialog.show()
        // The form stays open until the e-mail is valid.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ConfirmClickListener(6, validator))
        validator.start()
    }
}
