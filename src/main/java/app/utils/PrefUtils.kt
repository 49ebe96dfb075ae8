/*
 * Lets app.utils code refer to app.prefs.PrefUtils by this package's name.
 */
package app.utils

typealias PrefUtils = app.prefs.PrefUtils
