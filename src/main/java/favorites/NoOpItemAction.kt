package favorites

/**
 * What the favourites screen does with a removal that succeeded: nothing more, the list already
 * dropped the item (a failure is shown by the observer as a message).
 */
object NoOpItemAction : (Any?) -> Unit {
    /**
     * Returns Unit for any argument, null included; one shared instance serves all.
     */
    override fun invoke(p1: Any?) = Unit
}
