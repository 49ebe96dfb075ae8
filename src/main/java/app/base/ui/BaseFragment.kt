package app.base.ui

import android.app.ProgressDialog
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.layout.LoadingWrapper
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Base fragment for implementing shared functionality.
 */
abstract class BaseFragment : dagger.android.support.DaggerFragment() {
    /** Set by the component's members injector; the fragments of this screen get their injector from it. */
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector

    private var progressDialog: ProgressDialog? = null
    var progressJob: Job? = null

    /**
     * Finds the [LoadingWrapper] view.
     *
     * @return Wrapper view or null in case there isn't any.
     */
    fun findLoadingWrapper(): LoadingWrapper? =
            view?.findViewWithTag<LoadingWrapper>(LoadingWrapper::class.java)

    /** Shows the loading state of the [LoadingWrapper], if the content has one. */
    fun showLoading() {
        findLoadingWrapper()?.showLoading()
    }

    /** Reports an error while the content stays as it is. */
    fun showErrorMessage(message: String) = showMinorMessage(message)

    /**
     * Shows a minor, non-interactive message for five seconds.
     *
     * @param message The message to show.
     */
    fun showMinorMessage(message: String) {
        // The coroutine is tied to the view lifecycle, so destroying the view cancels it and the
        // finally block dismisses the snackbar early.
        viewLifecycleOwner.lifecycleScope.launch {
            val rootView = view ?: return@launch
            val snackbar = Snackbar.make(
                    rootView.findViewById<View>(R.id.drawerLayout) ?: rootView,
                    message,
                    Snackbar.LENGTH_LONG
            )
            // The snackbar is dismissed both after the five second timeout and on cancellation;
            // the timeout's exception ends the coroutine quietly.
            try {
                snackbar.show()
                withTimeout(5.seconds) {
                    awaitCancellation()
                }
            } finally {
                snackbar.dismiss()
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog until the launched job is cancelled.
     *
     * @param message The message of the dialog.
     */
    fun showProgressDialog(message: String) {
        // Only the latest job is kept; a second call cancels the previous dialog's job first.
        progressJob?.cancel()
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            val activity = activity ?: return@launch
            val progressDialog = ProgressDialog(activity).apply {
                setMessage(message)
                setCancelable(false)
            }

            // Stored as the current dialog; the finally block dismisses the dialog of this job.
            this@BaseFragment.progressDialog = progressDialog

            try {
                // show() may throw android.view.WindowManager$BadTokenException; the dialog is then skipped.
                progressDialog.show()
                try {
                    awaitCancellation()
                } finally {
                    // Runs when the job is cancelled, including when the view lifecycle ends.
                    progressDialog.dismiss()
                    if (this@BaseFragment.progressDialog === progressDialog) this@BaseFragment.progressDialog = null
                }
            } catch (e: WindowManager.BadTokenException) {
            }
        }
    }

    /**
     * Shows a message under the content.
     *
     * @param message The message to show.
     */
    fun showMessage(message: String) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    /**
     * Shows an error dialog whose retry button runs [action]; dismissing it does nothing more.
     */
    fun showErrorDialog(message: String, title: String, action: () -> Unit) {
        val context = context ?: return
        try {
            MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.btn_retry) { _, _ -> action() }
                    .setNegativeButton(R.string.error_dismiss, null)
                    .show()
        } catch (e: WindowManager.BadTokenException) {
            // the window is gone, so the dialog is not shown
        }
    }

}
