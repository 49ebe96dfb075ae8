/*
 * A callback that receives a WillDisplayEvent, which can prevent the default display.
 */
package app.notification4

interface ForegroundWillDisplayListener {
    fun onWillDisplay(event: WillDisplayEvent)
}
