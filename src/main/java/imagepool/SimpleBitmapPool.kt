/*
 * Keeps nothing between calls: get allocates a one-pixel-wide RGB_565 bitmap with ceil(size / 2)
 * rows, and release recycles it.
 */
package imagepool

import android.graphics.Bitmap
import kotlin.math.ceil

class SimpleBitmapPool : BitmapPool {
    override fun release(value: Bitmap) {
        value.recycle()
    }

    override fun get(size: Int): Bitmap {
        val height = ceil(size / 2.0).toInt()
        return Bitmap.createBitmap(1, height, Bitmap.Config.RGB_565)
    }
}
