/*
 * Gives code in app.storage the simple name DataStore for app.data.DataStore.
 */
package app.storage

typealias DataStore = app.data.DataStore
