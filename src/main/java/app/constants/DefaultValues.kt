/*
 * Holds a shared integer constant, inlined wherever it is used.
 */
package app.constants

object DefaultValues {
    const val ZERO = 0
}
