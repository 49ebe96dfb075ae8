/*
 * Only calls the activity's dismissMessage and takes no input.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity

private suspend fun EvdetroAddCarActivity.AddCarRefreshContinuation() {
    dismissMessage()
}
