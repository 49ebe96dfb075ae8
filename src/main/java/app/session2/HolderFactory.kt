/*
 * Functional factory for ComponentHolder, with ComponentHolder.Factory as the companion's default
 * instance.
 */
package app.session2

import config.Settings

fun interface HolderFactory {
    fun create(
        component: Component,
        settings: Settings,
    ): ComponentHolder

    companion object {
        val factory: HolderFactory = ComponentHolder.Factory()
    }
}
