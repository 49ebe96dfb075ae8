/*
 * Shows the resource's message, or an empty string when it is null.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity
import app.resource.Resource

private suspend fun EvdetroAddCarActivity.AddCarPlateContinuation(obj: Resource<String>) {
    showMessage(obj.message ?: "")
}
