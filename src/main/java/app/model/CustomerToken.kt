/*
 * Holds the customer_token string from a response, or null if it is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

class CustomerToken {

    @SerializedName("customer_token") var customerToken: String? = null

}
