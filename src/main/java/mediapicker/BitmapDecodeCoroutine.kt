/*
 * Decodes the image behind a content uri into a bitmap whose longer side is 640px, keeping its
 * aspect ratio. It reads the bounds first and picks a power-of-two sample size from them. It then
 * decodes the subsampled pixels and scales them to the final size. The uri is opened through the
 * decoder's context once for each pass, and the bitmap comes back in a weak reference.
 */
package mediapicker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.InputStream
import java.lang.ref.WeakReference

class BitmapDecodeCoroutine(private val decoder: BitmapDecoder,
       private val uri: Uri) {

    operator fun invoke(): WeakReference<Bitmap?> {

        //decode bounds
        var bitmap: Bitmap? = null
        // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth and
        // outHeight, so no pixel memory is used for this pass.
        val firstOpts = BitmapFactory.Options()
        firstOpts.inJustDecodeBounds = true
        var input: InputStream? = null

        with(decoder) {
            input = context.contentResolver.openInputStream(uri)
            BitmapFactory.decodeStream(input, null, firstOpts)
            input?.close()

            // double the sample size while both halved dimensions still exceed 640px
            val sampleSize = if (firstOpts.run { outHeight > 640 || outWidth > 640 }) {
                // For example, a 4000x3000 image gives halves of 2000 and 1500; the loop moves
                // from 1 to 2 to 4 and stops because 1500/4 = 375, so the decode is 1000x750.
                val ceilHeight = firstOpts.outHeight / 2
                val ceilWidth = firstOpts.outWidth / 2
                var inSampleSize = 1
                while (ceilHeight / inSampleSize > 640 && ceilWidth / inSampleSize > 640) {
                    inSampleSize *= 2
                }
                inSampleSize
            } else {
                1
            }

            //decode bitmap
            val secondOpts = BitmapFactory.Options()
            secondOpts.inSampleSize = sampleSize
            secondOpts.inJustDecodeBounds = false
            // The first pass consumed the stream, so the uri is opened again for the pixel decode.
            input = context.contentResolver.openInputStream(uri)
            // If the content cannot be decoded, the `!!` throws a NullPointerException.
            bitmap = BitmapFactory.decodeStream(input, null, secondOpts)!!
            input?.close()

            var scaleWidth = 640
            var scaleHeight = 640

            // scale so that the longer side becomes 640px, keeping the aspect ratio
            if (640 != bitmap?.width || 640 != bitmap?.height) {
                if (bitmap?.width!!.toFloat() / scaleWidth < bitmap?.height!!.toFloat() / scaleHeight) {
                    scaleHeight = 640
                    scaleWidth = scaleHeight * bitmap?.width!! / bitmap?.height!!
                } else {
                    scaleWidth = 640
                    scaleHeight = scaleWidth * bitmap?.height!! / bitmap?.width!!
                }
                bitmap = Bitmap.createScaledBitmap(bitmap!!, scaleWidth, scaleHeight, true)
            }
        }

        // The bitmap stays reachable only while the caller holds a strong reference to it.
        return WeakReference(bitmap)
    }
}
