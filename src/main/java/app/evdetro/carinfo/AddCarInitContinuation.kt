/*
 * Only calls the activity's retryAction and takes no input.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity

private suspend fun EvdetroAddCarActivity.AddCarInitContinuation() {
    retryAction()
}
