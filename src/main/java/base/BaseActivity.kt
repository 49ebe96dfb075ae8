package base

import android.view.MenuItem
import android.app.ProgressDialog
import android.view.WindowManager
import app.base.ui.MessageHost
import com.google.android.material.snackbar.Snackbar
import core.CoreActivity

/**
 * Injected activity whose content is put together from view wrappers (see
 * [CoreActivity.attachWrappers]); messages go to a snackbar, a blocking progress dialog, or the
 * loading wrapper when they carry an action.
 */
abstract class BaseActivity : CoreActivity(), MessageHost {

    private var progressDialog: ProgressDialog? = null

    override fun showMessage(message: String) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showMessageRes(message: Int) {
        // Only one dialog at a time: the one shown before is dismissed first.
        dismissMessage()
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(message))
            // Not cancelable, so it stays until dismissMessage.
            setCancelable(false)
            try {
                show()
            } catch (e: WindowManager.BadTokenException) {
                // window no longer valid, the dialog is simply not shown
            }
        }
    }

    override fun showMessageWithAction(message: Int, actionTitle: String, action: (() -> Unit)?) {
        // Any progress dialog is closed before the error is shown.
        dismissMessage()
        // as in the other hosts, the resource is the action text and actionTitle the message shown
        showError(message, actionTitle) { action?.invoke() }
    }

    override fun dismissMessage() {
        progressDialog?.dismiss()
        // Cleared, so a second dismissMessage does nothing.
        progressDialog = null
    }

    /** The home/up button acts like back. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Goes through the dispatcher, so any registered back callbacks run.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The dialog is dismissed before the window goes away; a dialog still showing then leaks
        // its window.
        dismissMessage()
        super.onDestroy()
    }
}
