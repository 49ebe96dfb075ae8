package app.data

/**
 * Items come back untyped, so callers must check element types.
 */
interface ItemLister {
    /**
     * Retrieve the items.
     */
    fun listItems(): List<*>
}
