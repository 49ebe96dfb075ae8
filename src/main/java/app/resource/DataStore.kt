/*
 * Gives the data package's DataStore a name in the resource package.
 */
package app.resource

typealias DataStore = app.data.DataStore
