/*
 * Pairs a rywToken string with a rywDelay that may be null; equality compares both.
 */
package consistency

data class RywData(val rywToken: String, val rywDelay: Long?)
