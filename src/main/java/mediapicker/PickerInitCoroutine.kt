/*
 * Suspends until its coroutine is cancelled, then calls dispose on the picker's listener, which
 * ties disposal to the scope that launched it.
 */
package mediapicker

import kotlinx.coroutines.awaitCancellation

class PickerInitCoroutine(private val picker: MediaPicker) {

    suspend operator fun invoke() {
        try {
            awaitCancellation()
        } finally {
            picker.listener?.dispose()
        }
    }
}
