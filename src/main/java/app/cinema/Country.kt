package app.cinema

import g7.b_2

/**
 * Equality and hash use only countryId, so entries with different names but the same id count as
 * duplicates.
 */
class Country constructor(
    @field:b_2("code") val code: String?,
    @field:b_2("countryname") val countryName: String?,
    @field:b_2("id") val countryId: String,
    @field:b_2("phonecode") val phoneCode: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Country) return false
        return countryId == other.countryId
    }

    override fun hashCode(): Int {
        return countryId.hashCode()
    }

    /**
     * Display text; a null name prints as "null".
     */
    override fun toString(): String {
        return "$countryName ($phoneCode)"
    }
}
