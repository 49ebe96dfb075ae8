/*
 * Reports a gift purchase result as a dialog on the web view activity. An error shows its message
 * with an OK button, plus a retry button when the status is -1000; success shows a confirmation
 * whose dismissal is passed to a DialogDismissListener.
 */
package app.gift.ui

import app.launch.bindings.DialogActionListener
import app.launch.bindings.DialogDismissListener
import app.response.ApiResponse
import app.ui.base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.features.gift.GiftPurchaseWebViewActivity
import models.AppError

class PurchaseResultObserver(private val activity: GiftPurchaseWebViewActivity, private val url: String) :
    BaseActivity.ResultCallback<ApiResponse> {
    override fun onError2(error: AppError) {
        // Only status -1000 offers retry, which resubmits the receipt for the same url.
        val retry = error.status == -1000
        MaterialAlertDialogBuilder(activity).apply {
            setTitle(R.string.error_payment)
            setMessage(error.message)
            setPositiveButton(R.string.ok, DialogActionListener(3, activity))
            // Back and outside taps do not close it, so the user must pick a button.
            setCancelable(false)
            if (retry) {
                setNegativeButton(R.string.retry) { _, _ ->
                    GiftPurchaseWebViewActivity.submitReceipt(activity, url)
                }
            }
        }.show()
    }

    override fun onNext(apiResponse: ApiResponse) {
        MaterialAlertDialogBuilder(activity).apply {
            setTitle(R.string.purchase_success_title)
            setMessage(R.string.purchase_success_message)
            // Done has no click listener; it only dismisses, which then runs the dismiss listener.
            setPositiveButton(R.string.done, null)
            setOnDismissListener(DialogDismissListener(2, activity))
        }.show()
    }
}
