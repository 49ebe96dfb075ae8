/*
 * Derives default pool parameters from the VM's maximum heap, and recomputes them each time
 * poolParams is read.
 */
package imagepool

import android.util.SparseIntArray

object BitmapPoolDefaults {

    val poolParams: PoolParams
        get() {
            // maxMemory is a Long and can exceed the Int range, so it is clamped before toInt.
            val maxSize = Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE.toLong()).toInt()
            // A 256 MiB heap gives 192 MiB and an 8 MiB heap gives 4 MiB; dividing before
            // multiplying keeps maxSize * 3 from overflowing Int.
            val maxSizeHardCap = if (maxSize > 16 * 1024 * 1024) {
                maxSize / 4 * 3
            } else {
                maxSize / 2
            }
            return PoolParams(0, maxSizeHardCap, emptySizes, -1)
        }

    val emptySizes = SparseIntArray(0)
}
