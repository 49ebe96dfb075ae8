package searchable

import java.io.Serializable

/**
 * One entry of the searchable spinner's dialog; the list shows and filters by [name].
 */
data class SearchableItem(val name: String) : Serializable {
    override fun toString(): String = name
}
