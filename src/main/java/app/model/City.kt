/*
 * Pairs a numeric id, which defaults to 0, with a nullable city name from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

class City {
    @SerializedName("id") var id: Int = 0

    @SerializedName("city") var city: String? = null
}
