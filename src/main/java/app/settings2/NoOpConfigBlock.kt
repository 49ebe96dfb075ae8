/*
 * A config block that leaves the Config.Builder it is given unchanged.
 */
package app.settings2

import config.Config

object NoOpConfigBlock : (Config.Builder) -> Unit {

    override fun invoke(value: Config.Builder) = Unit
}
