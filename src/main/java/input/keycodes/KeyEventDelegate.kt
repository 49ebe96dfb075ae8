/*
 * Adapts Android key events to two optional lambdas. Each event is wrapped in a KeyEventInfo
 * before it is passed on, and an unset handler reports the event as unhandled by returning false.
 */
package input.keycodes

import android.view.KeyEvent
import nodechain.NodeChain

class KeyEventDelegate : NodeChain.Node(), KeyEventHandler {

    var preKeyEventHandler: ((KeyEventInfo) -> Boolean)? = null
    var keyEventHandler: ((KeyEventInfo) -> Boolean)? = null

    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        return preKeyEventHandler?.invoke(KeyEventInfo(event)) ?: false
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        return keyEventHandler?.invoke(KeyEventInfo(event)) ?: false
    }
}
