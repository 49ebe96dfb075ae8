/*
 * Declares nullable flag, threshold and policy values, plus a suspending fetchState call.
 */
package app.config

import app.threads.ThreadPolicy

interface SettingsSource {

    val isEnabled: Boolean?
    val threshold: Double?
    val settings: ThreadPolicy?

    suspend fun fetchState()
}
