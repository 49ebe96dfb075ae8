/*
 * Holds process-wide bitmap pool settings: a fixed bucket size, a byte budget fixed once when the
 * object initializes, and a slot for one shared pool.
 */
package imagepool

object BitmapPoolParams {

    val bucketSize: Int = 384
    val poolSizeBytes: Int = run {
        val maxSize = Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE.toLong()).toInt()
        if (maxSize > 16 * 1024 * 1024) {
            maxSize / 4 * 3
        } else {
            maxSize / 2
        }
    }

    @Volatile
    var sharedPool: SharedBitmapPool? = null
}
