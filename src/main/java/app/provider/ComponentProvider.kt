/*
 * Contract for getting a Storage and two DataSource instances, remote and cache.
 */
package app.provider

import source.DataSource
import storage.Storage

interface ComponentProvider {
    fun getStorage(): Storage
    fun getRemote(): DataSource
    fun getCache(): DataSource
}
