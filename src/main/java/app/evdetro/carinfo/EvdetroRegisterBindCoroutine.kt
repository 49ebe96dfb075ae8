/*
 * Suspend extension that only shows the register activity's loading state.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity

internal suspend fun EvdetroRegisterActivity.EvdetroRegisterBindCoroutine() = showLoading()
