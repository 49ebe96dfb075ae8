/*
 * Exposes two mutable log levels, one for alerts and one for logging.
 */
package app.logging

interface LogLevelSettings {

    var alertLevel: LogLevel
    var logLevel: LogLevel
}
