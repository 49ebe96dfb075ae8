/*
 * Either package name reaches the same app.prefs ProfileHelper class.
 */
package helpers

typealias ProfileHelper = app.prefs.ProfileHelper
