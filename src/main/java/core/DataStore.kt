/*
 * Lets code in package core refer to app.data.DataStore as DataStore.
 */
package core

typealias DataStore = app.data.DataStore
