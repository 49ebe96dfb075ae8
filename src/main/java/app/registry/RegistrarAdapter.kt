/*
 * Behaviour is picked by the constructor's kind, which only onResult and getComponents read. For
 * kind 3, a true result gathers stored error reports, keeps those with a message and a timestamp,
 * sorts them and sends at most 1000. For any kind other than 3 and 13, a true result may start
 * EventMonitor behind CrashGuard. The companion holds small static helpers for building strings
 * and writing a group, and none of them use kind.
 */
package app.registry

import androidx.recyclerview.widget.RecyclerView
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.features.FeatureCheck
import app.features.SdkUtils
import app.filters.ReportFileFilter
import app.handlers.ErrorHandler
import app.instrument.ReportFiles
import app.monitoring.EventMonitor
import app.reports.ErrorReport
import app.reports.ErrorReportCallback
import app.reports.ErrorReportComparator
import app.safety.CrashGuard
import app.sdk.SdkCore
import app.sdk.SdkSettings
import app.state.GroupWriter
import app.tasks.FailureListener
import app.tasks.TaskContinuation
import app.tasks.TaskResult
import app.view.ViewCallbacks
import app.work.NodeSetter
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.File
import org.json.JSONArray

class RegistrarAdapter(
    val kind: Int
) : Session.Callback,
    InstanceFactory,
    FeatureCheck.Callback,
    ErrorHandler,
    TaskContinuation,
    ViewCallbacks.ErrorCallback,
    FailureListener
{
    override fun onResult(p0: Boolean) {
        when (kind) {
            3 -> {
                if (p0) {
                    val sdk = SdkCore.INSTANCE
                    // Both conditions must hold, or nothing is read or sent.
                    if (SdkSettings.isReportingEnabled() && !SdkUtils.isRestricted()) {
                        val reportDir = ReportFiles.getReportDir()
                        // A missing report directory yields an empty list, and sendReports is
                        // still called with an empty array.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(ReportFileFilter(1))
                        }
                        val crashReports = ArrayList<ErrorReport>()
                        for (file in files) {
                            val report = ErrorReport()
                            val name = file.name
                            report.fileName = name

                            // If no params are parsed, both fields stay unset and the report is
                            // dropped below. A parsed file always gets a timestamp, 0 when the key
                            // is absent, so once params exist only a missing error_message can
                            // exclude the report.
                            val params = ReportFiles.readReport(name)
                            if (params != null) {
                                report.timestamp = params.optLong("timestamp", 0L)
                                report.message = params.optString("error_message", null)
                            }

                            if (report.message != null && report.timestamp != null) {
                                crashReports.add(report)
                            }
                        }

                        // Sorting happens before the cut at 1000, so the comparator decides which
                        // reports are kept.
                        crashReports.sortWith(ErrorReportComparator(0))

                        val crashReportsToSend = JSONArray()
                        for (i in 0 until crashReports.size) {
                            // Sending at most 1000 reports.
                            if (i == 1000) {
                                break
                            }
                            crashReportsToSend.put(crashReports[i])
                        }

                        // The callback receives the full sorted list, not just the reports placed
                        // in the array.
                        ReportFiles.sendReports("error_reports", crashReportsToSend, ErrorReportCallback(0, crashReports))
                    }
                }
            }
            13 -> {
                val sdk = SdkCore.INSTANCE
            }
            else -> {
                // This branch runs for every kind except 3 and 13. enabled is set before start, so
                // if start throws, enabled stays true and the Throwable goes to CrashGuard.handle.
                if (p0) {
                    val monitor = EventMonitor.INSTANCE
                    if (!CrashGuard.isCrashing(EventMonitor::class.java)) {
                        try {
                            EventMonitor.enabled = true
                            EventMonitor.INSTANCE.start()
                        } catch (e: Throwable) {
                            CrashGuard.handle(e, EventMonitor::class.java)
                        }
                    }
                }
            }
        }
    }

    // Opens the session whatever the value of z.
    override fun onSession(controller: Session.Controller, session: Session, z: Boolean) {
        controller.open(session)
    }

    // Kind 2 uses TransportRegistrar, and every other kind uses FirebaseSessionsRegistrar.
    override fun getComponents(container: DependencyContainer): Any? {
        return  when (kind) {
            2 -> TransportRegistrar.b(container)

            else -> FirebaseSessionsRegistrar.d(container)
                       }
    }

    // Returns 403 for any task without reading it.
    override fun runTask(task: TaskResult): Any? {
        return 403
    }

    // Both failure callbacks discard the exception.
    override fun onFailure(p0: Exception) {
    }

    override fun onError(p0: Exception) {}

    companion object {
        @JvmStatic
        fun toCode(value: Int): Int {
            return when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        @JvmStatic
        fun appendLabel(view: RecyclerView, builder: StringBuilder): String {
            builder.append(view.C())
            return builder.toString()
        }

        @JvmStatic
        fun appendMessage(e: Exception, builder: StringBuilder): String {
            builder.append(e.message)
            return builder.toString()
        }

        @JvmStatic
        fun prepend(prefix: String, builder: StringBuilder): String {
            return StringBuilder(prefix).append(builder as Any?).toString()
        }

        @JvmStatic
        fun appendBoth(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun startAndSet(key: Int, writer: GroupWriter, slot: Int, setter: NodeSetter) {
            writer.startGroup(key)
            writer.updateSlot(slot, setter)
        }
    }

}
