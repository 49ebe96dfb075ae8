/*
 * A no-op handler for InstagramItem values, passed to InstagramAdapter by InstagramStateObserver.
 */
package app.ads2

import models.InstagramItem

class IgnoringConsumer : (InstagramItem) -> Unit {
    override fun invoke(item: InstagramItem) {
        // Intentionally does nothing
    }
}
