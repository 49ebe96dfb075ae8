/*
 * Stores no levels itself; both properties read and write the global Logging object, so every
 * other user of Logging sees the same values.
 */
package app.logging2

import app.logging.LogLevel
import com.onesignal.debug.internal.logging.Logging

class LogLevelSettings : app.logging.LogLevelSettings {
    /**
     * Runs at construction and overwrites whatever levels Logging already had.
     */
    init {
        logLevel = LogLevel.WARN
        alertLevel = LogLevel.NONE
    }

    override var alertLevel: LogLevel
        get() {
            return Logging.visualLogLevel
        }
        set(value) {
            Logging.visualLogLevel = value
        }

    override var logLevel: LogLevel
        get() {
            return Logging.logLevel
        }
        set(value) {
            Logging.logLevel = value
        }
}
