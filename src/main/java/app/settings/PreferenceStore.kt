/*
 * Makes the storage package's typed preference store available under the settings package.
 */
package app.settings

typealias PreferenceStore = app.storage.PreferenceStore
