/*
 * Names the prefs country-list helper for code in the phone package.
 */
package app.phone

typealias ProfileHelper = app.prefs.ProfileHelper
