package app.resource

/**
 * State of a [Resource]. Observers dispatch on the ordinal: 0 and 1 are loading states
 * (a first load, a further page), 2 carries data, 3 and 4 are error states (a plain message,
 * a message with its action).
 */
enum class ResourceStatus {
    /**
     * Observers switch on the ordinal, so do not reorder these entries or insert new ones between
     * them.
     */
    LOADING,
    LOADING_PAGE,
    SUCCESS,
    ERROR,
    ERROR_ACTION
}
