/*
 * Declares a WorkElement that takes a NodeCoordinates as its playback state and a delay in
 * milliseconds.
 */
package app.work

import app.layout.NodeCoordinates

interface StateSink : WorkElement {
    fun setPlaybackState(playbackState: NodeCoordinates)

    fun onDelay(millis: Long)
}
