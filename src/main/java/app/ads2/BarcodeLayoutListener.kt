/*
 * Once the view has been laid out, draws the code as a Code 128 barcode into the home binding,
 * with the bitmap sized from the view's width.
 */
package app.ads2

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.ui.binding.HomeBinding
import barcode.BarcodeBitmaps
import kotlin.math.roundToInt

class BarcodeLayoutListener(private val code: String, private val binding: HomeBinding) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener removes itself at once, so encoding runs only on the first layout pass.
        view.removeOnLayoutChangeListener(this)
        // Width is 65% of the view, kept within 800 to 1200 px, and height is width divided by
        // 6.2. For example, a 1080 px view gives 702, which is raised to 800, giving a height of
        // 129.
        val width = (view.width * 0.65).roundToInt().coerceIn(800, 1200)
        val height = (width / 6.2).roundToInt()
        val result: com.google.zxing.common.BitMatrix? = try {
            com.google.zxing.oned.Code128Writer().encode(Uri.encode(code), com.google.zxing.BarcodeFormat.CODE_128, width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (result != null) {
            binding.barcode.setImageBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                BarcodeBitmaps.draw(this, result, width, height)
            })
        }
    }
}
