/*
 * Wraps a component together with settings. The nested Factory builds these holders, and all
 * Factory instances compare equal and share one hash code.
 */
package app.session2

import config.Settings

class ComponentHolder(
    val component: Component,
    settings: Settings,
) {
    class Factory : HolderFactory {
        override fun create(
            component: Component,
            settings: Settings,
        ): ComponentHolder = ComponentHolder(component = component, settings = settings)

        override fun equals(other: Any?): Boolean = other is Factory

        override fun hashCode(): Int = Factory::class.java.hashCode()
    }
}
