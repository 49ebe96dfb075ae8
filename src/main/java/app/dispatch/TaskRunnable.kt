/*
 * Runs one of nine actions selected by kind, with target and argument cast to the types each
 * branch expects. Branches cover a one-time provider hand-off, listener notification, fragment
 * transition completion, Crashlytics settings, executor-wrapped tasks, typeface delivery and an
 * indexer update gated by an MD5 digest. The largest branch turns a barcode scan into a result
 * Intent, optionally saving a rotated, downsampled JPEG of the frame to the cache directory and
 * recording its path.
 */
package app.dispatch

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.util.Log
import androidx.fragment.app.a0_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.journeyapps.barcodescanner.`b_2$a`
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val doSync = target as C6.u_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val t = argument as P6.b_2<Any?>
                // The check runs before the lock is taken: b must still be C6.u_2.d, so a second
                // call throws IllegalStateException.
                if (doSync.b !== C6.u_2.d) throw IllegalStateException("provide() can be called only once.")
                // Inside the lock the old consumer in a is taken and cleared and t is stored in b;
                // that consumer then receives t through d after the lock is released.
                val previousConsumer = synchronized(doSync) {
                    val consumer = doSync.a
                    doSync.a = null
                    doSync.b = t
                    consumer
                }
                previousConsumer.d(t)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = target as List<M2.a_2>
                val tracker = argument as O2.h_2
                // Every listener receives the same tracker.e value, in list order.
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
            }

            2 -> {
                val operation = target as a0_2.c_2
                val effect = argument as androidx.fragment.app.e_2.g_2
                // The verbose line is written only when isLoggable allows it for the
                // FragmentManager tag; operation.c(effect) runs either way.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(effect)
            }

            3 -> CrashlyticsCore.j(target as CrashlyticsCore, argument as SettingsProvider)

            4 -> {
                val task = argument as Runnable
                val executor = target as j.i_2.c_2
                // The finally makes executor.a() run even when task throws, and the exception
                // still leaves run.
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }

            5 -> {
                val manager = (target as `b_2$a`).`this$0`
                val saveImage = manager.d
                val barcodeResult = argument as ja.b_2
                val activity = manager.a
                var segmentIndex = 0
                var imagePath: String? = null
                // With saveImage false no image work is done and imagePath stays null, so the
                // Intent gets no image-path extra.
                if (saveImage) {
                    val sourceData = barcodeResult.b
                    val rawImage = sourceData.a
                    val rect = Rect(0, 0, rawImage.a, rawImage.b)
                    val image = YuvImage(rawImage.c as ByteArray, sourceData.b, rawImage.a, rawImage.b, null)
                    val stream = ByteArrayOutputStream()
                    // The raw YUV frame, a by b in size with the format from sourceData.b, is
                    // compressed to JPEG at quality 90 over the full frame rect.
                    image.compressToJpeg(rect, 90, stream)
                    val jpeg = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 decodes at half width and half height, so a 1280 by 720 frame
                    // becomes a 640 by 360 bitmap.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, options)
                    val rotation = sourceData.c
                    // A rotation of 0 keeps the decoded bitmap; any other value creates a copy
                    // rotated by that many degrees.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    // An IOException while creating or writing the temp file is logged and leaves
                    // imagePath null; the result Intent is still sent, without the image path.
                    try {
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val output = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        output.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        Log.w("b", "Unable to create temporary file and store bitmap! $e")
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", barcodeResult.a.a)
                val result = barcodeResult.a
                intent.putExtra("SCAN_RESULT_FORMAT", result.d.toString())
                val rawBytes = result.b
                // Raw bytes are attached only when present and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = result.e
                if (metadata != null) {
                    val extensionKey = l7.j_2.UPC_EAN_EXTENSION
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[extensionKey]!!.toString())
                    }
                    val orientation = metadata[l7.j_2.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val errorCorrectionLevel = metadata[l7.j_2.ERROR_CORRECTION_LEVEL] as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val byteSegments = metadata[l7.j_2.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        // Each byte segment gets its own numbered extra, starting at
                        // SCAN_RESULT_BYTE_SEGMENTS_0, in iteration order.
                        for (segment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$segmentIndex", segment)
                            segmentIndex++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // The result is set on the activity before manager.a() is called.
                activity.setResult(-1, intent)
                manager.a()
            }

            6 -> (target as m1.f_2.e_2).c(argument as Typeface)

            7 -> {
                val callback = target as q3.o_2.a_2
                (callback as q3.o_2.b_2).b()
            }

            else -> {
                val tree = target as String
                val indexer = argument as u3.f_2
                // The whole update is skipped when I4.a_2.b reports true for u3.f_2, and any
                // throwable inside goes to I4.a_2.a.
                if (!I4.a_2.b(u3.f_2::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Ge.a_2.b)
                        val currentDigest = D4.y_2.p("MD5", bytes)
                        val accessToken = q3.a_2.b_2.b()
                        // The MD5 of tree is compared with the stored indexer.d; indexer.b is
                        // called with the new digest only when the digest is missing or differs,
                        // so an unchanged tree does no work.
                        if (currentDigest == null || currentDigest != indexer.d) {
                            indexer.b(u3.f_2.a_2.a(tree, accessToken, q3.j_2.b()), currentDigest)
                        }
                    } catch (e: Throwable) {
                        I4.a_2.a(e, u3.f_2::class.java)
                    }
                }
            }
        }
    }
}
