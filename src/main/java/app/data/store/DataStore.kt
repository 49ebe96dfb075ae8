/*
 * The in-memory app data store, also reachable from the app.data.store package.
 */
package app.data.store

typealias DataStore = app.data.DataStore
