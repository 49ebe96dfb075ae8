/*
 * Contract for starting to enqueue work for a context, optionally replacing existing work.
 */
package app.work2

import android.content.Context

interface WorkEnqueuer {
  fun beginEnqueueingWork(context: Context, replaceExisting: Boolean)
}
