/*
 * Wraps a single nullable message read from the capitalized Message key.
 */
package app.model

import com.google.gson.annotations.SerializedName

class MessageDto {
    @SerializedName("Message") var message: String? = null
}
