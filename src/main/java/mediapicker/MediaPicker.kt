/*
 * Lets an activity, or a fragment inside it, capture or pick an image or video. launchMode(mode)
 * stores the mode, and checkPermissions asks for the camera permission in the two capture modes.
 * The private launchMode then starts either a camera intent or a document picker. Capture modes
 * first create an empty timestamped file and hand the camera app a FileProvider uri that points to
 * it. The host must forward its activity and permission results to handleActivityResult and
 * handlePermissionResult. These deliver the uri to resultCallback and listener, or resume the
 * launch. mode and outputUri are shared between launch and result, and a new launch replaces them.
 */
package mediapicker

import com.ixvadex.abc.R
import android.content.DialogInterface
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.LinkedHashSet

class MediaPicker(val activity: ComponentActivity, private val fragment: Fragment? = null, private val requestCode: Int = 1338, val permissionRequestCode: Int = 1337) {

    private val imageSuffix = ".jpg"
    private val videoSuffix = ".mp4"

    private val imageMimeType = "image/*"
    private val videoMimeType = "video/*"

    private val uriSet = LinkedHashSet<Uri>()

    /**
     * createOutputFile builds this directory when it is null. If subDirectory is null, that method
     * resets it to "picker" and discards any cacheDir set here.
     */
    var cacheDir: File? = null
    var subDirectory: String? = null
    private var fileName: String? = null
    private var rationale: String? = null
    private var outputFile: File? = null

    /**
     * This is set on each capture launch. handleActivityResult falls back to it when the result
     * intent has no data uri.
     */
    var outputUri: Uri? = null
    var resultCallback: ((Uri, MediaType) -> Unit)? = null
    var listener: MediaCallback? = null
    var mode = PickerMode.IMAGE_CAPTURE

    var permissions = emptyArray<String>()

    /** The modes offered to the user. */
    val modes = linkedSetOf(*PickerMode.values())

    init {
        // keeps running for the activity's lifetime and disposes the listener once cancelled
        activity.lifecycleScope.launch { PickerInitCoroutine(this@MediaPicker)() }
    }

    fun checkPermissions(): Unit = with(activity) {
        when (mode) {
            PickerMode.IMAGE_CAPTURE, PickerMode.VIDEO_CAPTURE -> {
                permissions = arrayOf("android.permission.CAMERA")
                rationale = getString(R.string.picker_rationale_camera)
            }
            PickerMode.IMAGE_PICK, PickerMode.VIDEO_PICK -> {
                launchMode()
                return@with
            }
        }
        // The first denied permission decides the path. If any permission allows a rationale, a
        // dialog pointing to the app's settings replaces the system request.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                for (deniedPermission in permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission)) {
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.picker_permission_not_granted))
                            .setMessage(rationale)
                            .setNegativeButton(getString(R.string.picker_cancel), null)
                            .setPositiveButton(getString(R.string.picker_settings), DialogInterface.OnClickListener { _, _ ->
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                                    it.data = Uri.fromParts("package", packageName, null)
                                    // The settings screen reuses requestCode, so its result passes
                                    // through handleActivityResult. That method ignores the result
                                    // unless it is RESULT_OK.
                                    startActivityForResult(it, requestCode)
                                }
                            })
                            .show()
                        return
                    }
                }
                // When a fragment is present, the answer arrives in that fragment. Either way it
                // must reach handlePermissionResult with permissionRequestCode.
                fragment?.requestPermissions(permissions, permissionRequestCode)
                    ?: ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
                return
            }
        }

        // This is reached only when every listed permission is already granted.
        launchMode()
    }

    private fun startCaptureIntent(actionName: String) = with(activity) {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // outputUri is null if no output file exists. getUriForFile requires a FileProvider
            // declared in the manifest with the authority "<package>.provider".
            outputUri = outputFile?.let {
                FileProvider.getUriForFile(this, "${applicationContext.packageName}.provider", it)
            }

            val intent = Intent(actionName).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                putExtra("return-data2", true)
            }

            // Read and write access to outputUri is granted to every app that can handle the
            // intent, so the camera app can write the capture into the file.
            val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                grantUriPermission(resolveInfo.activityInfo.packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            fragment?.startActivityForResult(intent, requestCode)
                ?: startActivityForResult(intent, requestCode)
        } else {
            // On a device without a camera, only a snackbar is shown and nothing is launched.
            Snackbar.make(findViewById<View>(android.R.id.content), R.string.picker_no_camera, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun launchMode() = with(activity) {
        when (mode) {
            PickerMode.IMAGE_CAPTURE -> {
                // If the output file cannot be created, no capture starts.
                if (createOutputFile(imageSuffix)) {
                    startCaptureIntent(MediaStore.ACTION_IMAGE_CAPTURE)
                } else {
                    Snackbar.make(findViewById<View>(android.R.id.content), R.string.picker_error_creating_temp_file, Snackbar.LENGTH_LONG).show()
                }
            }

            PickerMode.VIDEO_CAPTURE -> {
                if (createOutputFile(videoSuffix)) {
                    startCaptureIntent(MediaStore.ACTION_VIDEO_CAPTURE)
                } else {
                    Snackbar.make(findViewById<View>(android.R.id.content), R.string.picker_error_creating_temp_file, Snackbar.LENGTH_LONG).show()
                }
            }

            PickerMode.IMAGE_PICK -> {
                // ACTION_OPEN_DOCUMENT returns the chosen document's uri in the result data. No
                // camera permission is involved in this path.
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = imageMimeType
                }.also {
                    fragment?.startActivityForResult(it, requestCode)
                        ?: startActivityForResult(it, requestCode)
                }
            }

            PickerMode.VIDEO_PICK -> {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = videoMimeType
                }.also {
                    fragment?.startActivityForResult(it, requestCode)
                        ?: startActivityForResult(it, requestCode)
                }
            }
        }
    }

    /** Starts [mode]: asks for the camera permission first when it captures. */
    fun launchMode(mode: PickerMode) {
        this.mode = mode
        checkPermissions()
    }

    /** A picked or captured file comes back: the picked document, else the capture's output file. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK) return
        // A picked document's uri takes precedence. Otherwise the capture's outputUri is used, and
        // if both are null nothing is delivered.
        val uri = data?.data ?: outputUri ?: return
        resultCallback?.invoke(uri, mode.mediaType)
        listener?.onSelected(uri)
    }

    /** The camera permission was answered: the mode starts once every permission is granted. */
    fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {
        // An empty grantResults array launches nothing, and so does any denial.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) launchMode()
    }

    private fun createOutputFile(suffix: String): Boolean {
        // A null subDirectory becomes "picker", and cacheDir is cleared so that it is rebuilt
        // under that folder.
        if (subDirectory == null) {
            subDirectory = "picker"
            cacheDir = null
        }

        // output directory inside the app-specific external files directory
        if (cacheDir == null) cacheDir = File(activity.getExternalFilesDir(null), subDirectory ?: "")

        if (cacheDir?.exists() == false) {
            if (cacheDir?.mkdirs() == false) return false
        }
        // The name is the current epoch milliseconds plus the suffix, so two calls in the same
        // millisecond produce the same name.
        fileName = System.currentTimeMillis().toString() + suffix

        outputFile = File(cacheDir, fileName ?: "")

        // An existing file with that name is reused as success. An IOException from createNewFile
        // reports failure.
        return if (outputFile?.exists() == true) {
            true
        } else {
            try {
                outputFile?.createNewFile() ?: false
            } catch (ioException: IOException) {
                false
            }
        }
    }
}
