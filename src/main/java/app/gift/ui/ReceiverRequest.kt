package app.gift.ui

import java.io.Serializable

/**
 * A gift purchase request: amount, receiver and the pay type chosen on the payment type screen.
 * phoneUtil tags which phone check accepted the number ("2" country, "3" mobile).
 */
data class ReceiverRequest(
    val value: Int,
    val mobileNumber: String,
    val receiverName: String,
    val receiverEmail: String? = null,
    val phoneUtil: String? = null,
    var payTypeId: Int = 0
) : Serializable
