/*
 * Lets code in package data refer to app.data.DataStore as DataStore.
 */
package data

typealias DataStore = app.data.DataStore
