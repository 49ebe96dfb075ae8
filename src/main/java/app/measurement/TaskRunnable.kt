/*
 * Groups several unrelated actions in one Runnable, chosen by a kind fixed at construction. They
 * are: a delayed task's timeout, sending DMA consent to a measurement service, recording a
 * non-fatal crash report and pruning old report files, toggling the soft keyboard for a PIN view,
 * or running a SyncTask. payload holds the object that each branch casts and acts on.
 */
package app.measurement

import android.os.RemoteException
import android.view.inputmethod.InputMethodManager

import com.huawei.agconnect.common.api.Logger
import com.huawei.agconnect.crash.internal.bean.EventBody
import com.ixvadex.abc.ui.pin.PinView2

import crashreport.NonFatalReporter
import crashreport.ThrowableRecorder
import storage.CrashFiles
import sync.SyncTask

import java.io.File
import java.util.ArrayList
import java.util.Arrays

class TaskRunnable : Runnable {
    constructor(task: DelayedTask, flag: Boolean) {
        this.kind = 0
        this.payload = task
    }
    constructor() {
        this.kind = 1
    }
    /**
     * Any kind other than 0 to 3 runs payload as a SyncTask.
     */
    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }
    val kind: Int
    var payload: Any? = null
    override fun run() {
        when (this.kind) {
            0 -> {
                val owner = (this.payload as DelayedTask).owner
                owner.handleTimeout()
            }
            1 -> {
                var connection = (this.payload as MeasurementServiceConnection)
                var service = connection.service
                // With no bound service, nothing is sent and only an error is logged. If the send
                // throws a RemoteException, the error is logged and recordServiceCall is skipped.
                if (service != null) {
                    try {
                        val appMetadata = connection.buildAppMetadata(false)
                        service.sendDmaConsent(appMetadata)
                        connection.recordServiceCall()
                    } catch (e: RemoteException) {
                        connection.logger().errors.logWithValue(e, "Failed to send Dma consent settings to the service")
                    }
                } else {
                    connection.logger().errors.log("Failed to send Dma consent settings to service")
                }
            }
            2 -> {
                // A fresh EventBody is set on the shared reporter before recording, so the write
                // that follows uses the body filled for this throwable.
                val reporter = NonFatalReporter.instance
                val body = EventBody()
                reporter.eventBody = body
                ThrowableRecorder.record(this.payload as Throwable, reporter.context, body, false)
                com.huawei.agconnect.crash.internal.e_2.a.a(reporter.eventBody, CrashFiles.getDirectory(reporter.context, ".AGCCrashNonFatal"))
                val directory = CrashFiles.getDirectory(reporter.context, ".AGCCrashNonFatal")
                val fileList: List<File>
                // A missing directory and a null listing both produce an empty list, which skips
                // pruning.
                if (directory == null) {
                    fileList = ArrayList(0)
                } else {
                    val files = directory.listFiles()
                    if (files == null) {
                        fileList = ArrayList(0)
                    } else {
                        // The pruning below depends on this comparator's order to decide which
                        // files count as the last ten.
                        Arrays.sort(files, com.huawei.agconnect.crash.internal.d_2())
                        fileList = Arrays.asList(*files)
                    }
                }
                val size = fileList.size
                // delete all but the last ten report files in sorted order
                if (size > 10) {
                    // Example: with 13 files, indices 0 to 2 are deleted and 10 remain. A failed
                    // delete is only logged, and the loop goes on.
                    for (m in 0 until size - 10) {
                        var delete = fileList.get(m).delete()
                        if (!delete) {
                            Logger.e("AGCCrashNonFatal", "delete file failed")
                        }
                    }
                }
            }
            3 -> {
                var pinView = (this.payload as PinView2)
                // The keyboard is toggled only when the view has autoShowKeyboard set; otherwise
                // this runnable does nothing.
                if (pinView.autoShowKeyboard) {
                    val systemService = pinView.context.getSystemService("input_method")
                    (systemService as InputMethodManager).toggleSoftInput(2, 1)
                }
            }
            else -> {
                (this.payload as SyncTask).execute()
            }
        }
    }
}
