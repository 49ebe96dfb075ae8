/*
 * Suspend extension that forwards to the register activity's onRegistered handler.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity

internal suspend fun EvdetroRegisterActivity.EvdetroRegisterNavigationCoroutine() = onRegistered()
