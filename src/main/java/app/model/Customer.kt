/*
 * Gson model of a customer account: ids, timestamps kept as strings, email and names, store and
 * website ids, saved addresses and an auto group change setting. Every field is nullable and stays
 * null when its key is absent. equals, hashCode and toString each cover all twelve fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

class Customer {

    @SerializedName("id")
    var id: Long? = null
    @SerializedName("group_id")
    var groupId: Long? = null
    /**
     * Timestamps stay as raw strings; no date parsing happens here.
     */
    @SerializedName("created_at")
    var createdAt: String? = null
    @SerializedName("updated_at")
    var updatedAt: String? = null
    @SerializedName("created_in")
    var createdIn: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("firstname")
    var firstname: String? = null
    @SerializedName("lastname")
    var lastname: String? = null
    @SerializedName("store_id")
    var storeId: Long? = null
    @SerializedName("website_id")
    var websiteId: Long? = null
    /**
     * Addresses reuse ShippingAddressDTO.Data, so list equality and hashing depend on that type's
     * equals and hashCode.
     */
    @SerializedName("addresses")
    var addresses: List<ShippingAddressDTO.Data>? = null
    /**
     * Held as a nullable Int, not a Boolean, so whatever number arrives is kept as is.
     */
    @SerializedName("disable_auto_group_change")
    var disableAutoGroupChange: Int? = null


    /**
     * Compares all twelve fields with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Customer) return false

        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (createdIn != other.createdIn) return false
        if (email != other.email) return false
        if (firstname != other.firstname) return false
        if (lastname != other.lastname) return false
        if (storeId != other.storeId) return false
        if (websiteId != other.websiteId) return false
        if (addresses != other.addresses) return false
        if (disableAutoGroupChange != other.disableAutoGroupChange) return false

        return true
    }

    /**
     * Nulls add 0 at each step. With only id = 5 set, the result is 5 multiplied by 31 eleven
     * times, wrapping in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (createdIn?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (firstname?.hashCode() ?: 0)
        result = 31 * result + (lastname?.hashCode() ?: 0)
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (websiteId?.hashCode() ?: 0)
        result = 31 * result + (addresses?.hashCode() ?: 0)
        result = 31 * result + (disableAutoGroupChange?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The output includes email and names, so logging an instance writes them out.
        return "CustomerDTO(" +
                "id=" + id +
                ", groupId=" + groupId +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", createdIn=" + createdIn +
                ", email=" + email +
                ", firstname=" + firstname +
                ", lastname=" + lastname +
                ", storeId=" + storeId +
                ", websiteId=" + websiteId +
                ", addresses=" + addresses +
                ", disableAutoGroupChange=" + disableAutoGroupChange +
                ")"
    }
}
