/*
 * Passes the resource's text (empty when null), the server_exceptions string and its
 * twoWayCallback to showM6Message.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.R
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity
import app.resource.Resource

private suspend fun EvdetroAddCarActivity.AddCarMessageContinuation(msgToDisplay: Resource<String>) {
    return showM6Message(msgToDisplay.text ?: "", getString(R.string.server_exceptions), msgToDisplay.twoWayCallback)
}
