/*
 * Supplies a single read-only integer value to whoever implements or consumes it.
 */
package app.numbers

interface NumberProvider {
    val number: Int
}
