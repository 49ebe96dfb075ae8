/*
 * Shows the activity's default message and returns whatever showDefaultMessage returns.
 */
package app.evdetro.carinfo

import app.base.ui.MessageHost
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity

private suspend fun EvdetroAddCarActivity.AddCarCloseContinuation() {
    return showDefaultMessage()
}
