/*
 * Turns a Description into its text, using an empty string for null.
 */
package app.shop2

import app.model.Description

object ValueOrEmptyMapper : (Description) -> String {
    override fun invoke(model: Description): String = model.description ?: ""
}
