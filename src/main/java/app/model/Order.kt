/*
 * Gson model of an order reply with an id, a status and a message.
 */
package app.model

import com.google.gson.annotations.SerializedName

class Order {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("status")
    var status: String? = null
    @SerializedName("message")
    var message: String? = null

    /**
     * Only id and status are compared, so two orders differing just in message are equal and hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Order) return false

        if (id != other.id) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (id xor (id ushr 32)).toInt()
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * message is left out of the output.
     */
    override fun toString(): String {
        return "OrderDTO(id=$id, status=$status)"
    }
}
