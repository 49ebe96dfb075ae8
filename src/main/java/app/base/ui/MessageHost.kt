package app.base.ui

import androidx.annotation.StringRes
import com.ixvadex.abc.R

/**
 * Hosts messages.
 */
interface MessageHost {

    /**
     * Shows a message.
     * @param message The message to show.
     */
    fun showMessage(message: String)

    /**
     * Shows a message.
     * @param message Resource ID of the message to show.
     */
    fun showMessageRes(@StringRes message: Int)

    /**
     * Shows a message where the user can invoke an action.
     *
     * @param message Resource ID of the message to show.
     * @param actionTitle Title of the action.
     * @param action The action to invoke.
     */
    fun showMessageWithAction(@StringRes message: Int, actionTitle: String, action: (() -> Unit)?)

    /** Dismisses the message. */
    fun dismissMessage()

    /** Called when the user retries after a message with an action: the loading state comes back. */
    fun onRetry()

    /**
     * Shows the default error message.
     */
    fun showDefaultMessage() {
        // Falls back to the shared error string; implementers only need showMessageRes for this
        // default to work.
        showMessageRes(R.string.msg_error)
    }

}
