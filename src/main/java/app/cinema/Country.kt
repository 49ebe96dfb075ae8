/*
 * Gson-decoded country entry whose identity is its id alone.
 */
package app.cinema

import com.google.gson.annotations.SerializedName

class Country constructor(
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("countryname") val countryName: String?,
    @field:SerializedName("id") val countryId: String,
    @field:SerializedName("phonecode") val phoneCode: String
) {

    /**
     * Two entries with the same countryId are equal even if their names or phone codes differ.
     * hashCode uses the same key, so sets and maps agree with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Country) return false
        return countryId == other.countryId
    }

    override fun hashCode(): Int {
        return countryId.hashCode()
    }

    override fun toString(): String {
        return "$countryName ($phoneCode)"
    }
}
