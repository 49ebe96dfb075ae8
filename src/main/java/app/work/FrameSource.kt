/*
 * Declares a WorkElement with four Int-returning operations, each taking an IntrinsicScope, an
 * IntrinsicChild and a channel count. It also has readFormat, which builds a LayoutResult from a
 * LayoutScope, a LayoutChild and a Long.
 */
package app.work

import app.layout.IntrinsicChild
import app.layout.IntrinsicScope
import app.layout.LayoutChild
import app.layout.LayoutResult
import app.layout.LayoutScope

interface FrameSource : WorkElement {

    fun seekTo(targetSample: IntrinsicScope, sampleRate: IntrinsicChild, channels: Int): Int
    fun skipSamples(targetSample: IntrinsicScope, sampleRate: IntrinsicChild, channels: Int): Int
    fun readData(targetSample: IntrinsicScope, sampleRate: IntrinsicChild, channels: Int): Int

    fun feedInput(targetSample: IntrinsicScope, sampleRate: IntrinsicChild, channels: Int): Int

    fun readFormat(result: LayoutScope, sampleRate: LayoutChild, channels: Long): LayoutResult
}
