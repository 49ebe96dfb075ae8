/*
 * Allocates a new bitmap on every get and recycles it on release, keeping the bitmaps currently
 * handed out in an identity-based set between those two calls.
 */
package imagepool

import android.graphics.Bitmap
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.math.ceil

class IdentityBitmapPool : BitmapPool {
    /**
     * Membership uses reference identity rather than equals, so distinct bitmaps with equal
     * content are tracked separately.
     */
    val trackedBitmaps: MutableSet<Bitmap> = Collections.newSetFromMap(IdentityHashMap<Bitmap, Boolean>())

    override fun release(value: Bitmap) {
        trackedBitmaps.remove(value)
        value.recycle()
    }

    override fun get(size: Int): Bitmap {
        // A one-pixel-wide RGB_565 bitmap uses 2 bytes per row, so a size of 5 gives 3 rows, about
        // 6 bytes.
        val height = ceil(size / 2.0).toInt()
        val bitmap = Bitmap.createBitmap(1, height, Bitmap.Config.RGB_565)
        trackedBitmaps.add(bitmap)
        return bitmap
    }
}
