package app.refresh

/** A screen that reloads its content on request. */
interface Refreshable {
    /**
     * Each call asks for a full reload of the screen's content.
     */
    fun refresh()
}
