/*
 * Receives each uri that MediaPicker delivers, plus a dispose call when the picker's lifecycle
 * coroutine ends; BitmapCallback reports the start, result or error of bitmap work.
 */
package mediapicker

import android.net.Uri
import java.lang.ref.WeakReference

interface MediaCallback {
    fun onSelected(uri: Uri)
    fun dispose()

    interface BitmapCallback<T> {
        fun onStart()
        fun onSuccess(ref: WeakReference<T>)
        fun onError(e: Exception)
    }
}
