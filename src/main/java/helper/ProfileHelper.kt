/*
 * Gives this package the app.prefs ProfileHelper under the same short name.
 */
package helper

typealias ProfileHelper = app.prefs.ProfileHelper
