/*
 * Shows the activity's default message, just as the close continuation does.
 */
package app.evdetro.carinfo

import app.base.ui.MessageHost
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity

private suspend fun EvdetroAddCarActivity.AddCarNavigateContinuation() {
    return showDefaultMessage()
}
