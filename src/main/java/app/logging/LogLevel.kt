/*
 * Orders log severities from NONE to VERBOSE; fromInt throws for indices outside 0..6.
 */
package app.logging

enum class LogLevel {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): LogLevel = entries[value]
    }
}
