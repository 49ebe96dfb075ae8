package app.evdetro.carinfo

import android.content.Intent
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity
import com.ixvadex.abc.features.evdetro.EvdetroAddedCarActivity

/**
 * Opens the added-car screen with the payment URL and closes the add-car screen so Back does not
 * return to it.
 */
class OpenPaymentContinuation(private val activity: EvdetroAddCarActivity) {
    suspend operator fun invoke(paymentUrl: String) {
        // An empty URL is passed as a null extra.
        val url = paymentUrl.ifEmpty { null }
        val headers = mutableMapOf<String, String>()

        activity.startActivity(Intent(activity, EvdetroAddedCarActivity::class.java).apply {
            putExtra("payment_url", url)
            // The map is copied into a HashMap so it can be stored as a Serializable extra.
            putExtra("payment_headers", HashMap(headers))
        })
        activity.finish()
    }
}
