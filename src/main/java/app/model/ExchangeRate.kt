/*
 * Holds one exchange rate read by Gson, with the rate kept as a BigDecimal.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Gson accepts either "Curency" or "Currency" as the key for currency.
 */
class ExchangeRate(
    @SerializedName("Id") val id: Long,
    @SerializedName("Title") val title: String?,
    @SerializedName("Rate") val rate: BigDecimal?,
    @SerializedName(value = "Curency", alternate = ["Currency"]) private val currency: String?
)
