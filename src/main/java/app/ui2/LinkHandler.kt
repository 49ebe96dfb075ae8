package app.ui2

/** Opens a link (a social page of the mall) from an offer's or event's details. */
typealias LinkHandler = (String) -> Unit

/**
 * Only calls the handler with link, so call sites can read as handler.open(link).
 */
fun LinkHandler.open(link: String) = invoke(link)
