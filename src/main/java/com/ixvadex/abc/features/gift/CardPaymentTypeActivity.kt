/*
 * Rather than being an activity, this is a singleton with one entry point. It loads the payment
 * types from the loyalty API and lists them in a dialog. On a pick it stores the chosen id in the
 * request, builds the query and opens GiftPurchaseWebViewActivity with it. The RxJava Single is
 * bridged into the coroutine so the list can be used as a plain value, and a failed load shows a
 * toast and stops.
 */
package com.ixvadex.abc.features.gift

import android.content.Intent
import android.widget.Toast
import app.gift.ui.ReceiverRequest
import app.model.ExchangeRate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import profile.ResumingSingleObserver

/**
 * The payment type step of a gift purchase: the member picks how to pay, then the backend's payment
 * page opens with the purchase query.
 */
object CardPaymentTypeActivity {

    fun launch(activity: ChooseReceiverActivity, scope: CoroutineScope, request: ReceiverRequest) {
        scope.launch {
            val payTypes: List<ExchangeRate> = try {
                // The Single runs on the io scheduler and delivers on the main thread, and its
                // observer is handed this continuation.
                suspendCancellableCoroutine { continuation ->
                    activity.loyaltyApi.getPayTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResumingSingleObserver(continuation))
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the scope ends the coroutine instead
                // of showing a toast.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // Shows the exception's message, or the load_error text when it has none.
                Toast.makeText(activity, e.message ?: activity.getString(R.string.load_error), Toast.LENGTH_LONG).show()
                return@launch
            }
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.gift_choose_pay_type)
                .setItems(payTypes.map { it.title.orEmpty() }.toTypedArray()) { dialog, which ->
                    dialog.dismiss()
                    // The titles are mapped from payTypes in order, so which indexes the same
                    // entry: tapping the third title gives which 2 and reads payTypes[2]. The id
                    // is narrowed to Int.
                    request.payTypeId = payTypes[which].id.toInt()
                    // payTypeId is set first, so the request handed over whole already carries the
                    // chosen id next to the fields passed one by one.
                    val query = ChooseReceiverActivity.buildRequestQuery(
                        activity, request.mobileNumber, request.receiverName, request.value, request.receiverEmail, request
                    )
                    activity.startActivity(
                        Intent(activity, GiftPurchaseWebViewActivity::class.java).putExtra(GiftPurchaseWebViewActivity.KEY_QUERY, query)
                    )
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
