/*
 * Handles the media picker's bitmap callbacks for the add-car screen by showing a progress message
 * while loading and an error message on failure. On success it turns the bitmap into a Base64 JPEG
 * string and asks the activity's view model to recognise car info from it. The outcome is
 * published in carInfoState as LOADING, then SUCCESS or ERROR.
 */
package app.evdetro.carinfo

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.base.ui.MessageHost
import app.resource.Resource
import app.resource.ResourceStatus
import app.parking2.ParkingTokenUseCase as GetCarInfoFromImageUseCase
import com.ixvadex.abc.R
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity
import kotlinx.coroutines.launch
import mediapicker.MediaCallback
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

/**
 * Sends the picked car image, JPEG encoded as Base64, for car info recognition.
 */
class BitmapLoadCallback(
    private val activity: EvdetroAddCarActivity
) : MediaCallback.BitmapCallback<Bitmap> {

    /**
     * The progress message from onStart is dismissed first, so only the error message stays
     * visible.
     */
    override fun onError(e: Exception) {
        activity.dismissMessage()
        activity.showMessage(activity.getString(R.string.message_error_something_wrong))
    }

    override fun onStart() {
        activity.showDefaultMessage()
    }

    override fun onSuccess(result: WeakReference<Bitmap>) {
        activity.dismissMessage()
        // If the bitmap was already collected, the callback ends quietly after hiding progress.
        val bitmap = result.get() ?: return

        val vm = activity.getViewModel()
        val baos = ByteArrayOutputStream()
        // Quality 100 keeps full JPEG quality, so the payload grows with image size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val bytes = baos.toByteArray()
        // Base64.DEFAULT wraps output with line breaks, which become part of the sent string.
        val b64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        val input = GetCarInfoFromImageUseCase.Input(b64)

        // The request runs in the view model's scope, so it is cancelled only when the view model
        // is cleared.
        vm.viewModelScope.launch {
            runCatching {
                vm.carInfoState.value = Resource(ResourceStatus.LOADING)
                val r = vm.getCarInfoFromImageUseCase.execute(input)
                vm.carInfoState.value = Resource(ResourceStatus.SUCCESS, r)
            }.onFailure {
                if (it is CancellationException) throw it
                val e = vm.exceptionMapper().map(it)
                if (e.code == 103) {
                    vm.splashNavigator().navigateToSplash()
                } else {
                    // Unlike the country load, this error carries no retry action.
                    vm.carInfoState.value = Resource(ResourceStatus.ERROR, message = e.message)
                }
            }
        }
    }
}
