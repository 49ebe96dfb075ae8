/*
 * Caches released bitmaps in a BitmapBucket and keeps a running byte total of what it holds. get
 * may trim first, then reuses a bucket match or allocates a new ALPHA_8 bitmap.
 */
package imagepool

import android.graphics.Bitmap
import app.work.BitmapBucket
import com.facebook.imageutils.BitmapUtil

class SizeLimitedBitmapPool(val maxPoolSize: Int, listener: AppComponent) : BitmapPool {

    val bitmaps: BitmapBucket = BitmapBucket(7)
    /**
     * Bytes held in pooled bitmaps: raised on release, lowered on eviction and on reuse.
     */
    var currentSize = 0
    val trimThreshold: Int = 0
    val listener: PoolListener = listener

    @Synchronized
    fun trimToSize() {
        while (currentSize > 0) {
            // The loop also stops when the bucket runs out, even if currentSize is still above
            // zero.
            val evicted = bitmaps.removeLast() as Bitmap? ?: break
            val size = BitmapUtil.getSizeInBytes(evicted)
            currentSize -= size
        }
    }

    override fun release(item: Bitmap) {
        val size = BitmapUtil.getSizeInBytes(item)
        // A bitmap larger than maxPoolSize is neither pooled nor recycled here.
        if (size <= maxPoolSize) {
            bitmaps.add(item)
            synchronized(this) {
                currentSize += size
            }
        }
    }

    override fun get(size: Int): Bitmap {
        synchronized(this) {
            if (currentSize > trimThreshold) {
                trimToSize()
            }
            var result = bitmaps.findBySize(size)
            if (result != null) {
                val bitmapSize = BitmapUtil.getSizeInBytes(result)
                currentSize -= bitmapSize
            } else {
                // On a miss, a one-pixel-wide ALPHA_8 bitmap uses one byte per row, so a size of
                // 100 gives 100 rows.
                result = Bitmap.createBitmap(1, size, Bitmap.Config.ALPHA_8)
            }
            return result
        }
    }
}
