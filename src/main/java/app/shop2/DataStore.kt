/*
 * Lets code in app.shop2 refer to app.data.DataStore by its simple name.
 */
package app.shop2

typealias DataStore = app.data.DataStore
