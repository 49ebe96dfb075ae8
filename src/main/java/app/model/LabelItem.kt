/*
 * Pairs a label with an id. Equality and hashing use only id and label, so tag and description
 * never affect them.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LabelItem(@SerializedName("label") val label: String?, @SerializedName("id") val id: Long?) {
    @JvmField
    var tag: String? = null

    /** Shown under the label in the stores pickers. */
    var description: String? = null

    val name: String? get() = label

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is LabelItem -> false
        else -> id == other.id && label == other.label
    }

    /**
     * A null id or label hashes to 0, so items that are equal always share a hash.
     */
    override fun hashCode() = id.hashCode() * 31 + label.hashCode()

    override fun toString() = label ?: ""
}
