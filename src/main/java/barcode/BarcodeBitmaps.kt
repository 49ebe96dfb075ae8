package barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.common.BitMatrix

object BarcodeBitmaps {
    /** Paints the matrix into the bitmap: set bits black, the rest white. */
    fun draw(bitmap: Bitmap, matrix: BitMatrix, width: Int, height: Int) {
        // Row-major: pixel (x, y) is at y * width + x; the bitmap must be at least width by
        // height, or setPixels throws.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }
}
