/*
 * Implements several single-method callbacks in one class. Only getComponents reads the
 * constructor's kind, so every other callback behaves the same for every instance. Those callbacks
 * reduce a Cursor to whether it has rows, start SessionMonitor behind CrashGuard, close a session
 * controller and pass a double through unchanged. The companion gathers unrelated static helpers
 * for arithmetic, string building, list bookkeeping and logging.
 */
package app.registry

import android.database.Cursor
import androidx.datastore.preferences.protobuf.CodedOutputStream
import app.color.DoubleTransform
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.draw.DrawSurface
import app.draw.ShapePath
import app.features.FeatureCheck
import app.safety.CrashGuard
import app.storage.CursorQuery
import app.tracking.SessionMonitor
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.huawei.hms.support.log.HMSLog
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

class ServiceAdapter(
    val kind: Int
) : Session.Callback,
    InstanceFactory,
    CursorQuery.Mapper,
    DoubleTransform,
    FeatureCheck.Callback
{
    // The cursor is neither moved nor closed here, so that stays with the caller.
    override fun apply(p0: Any?): Any? {
        return (p0 as Cursor).count > 0
    }

    // The crash check comes first. enabled is set before start, so it stays true if start throws.
    override fun onResult(p0: Boolean) {
        if (p0) {
            val monitor = SessionMonitor.INSTANCE
            if (CrashGuard.isCrashing(SessionMonitor::class.java)) return
            try {

                SessionMonitor.enabled = true
                SessionMonitor.INSTANCE.start()
            } catch (th: Throwable) {
                CrashGuard.handle(th, SessionMonitor::class.java)
            }
        }
    }

    // Closes the controller and ignores both session and z.
    override fun onSession(controller: Session.Controller, session: Session, z: Boolean) {
        controller.close()
    }

    override fun transform(p0: Double) = p0

    // For kind 1 the container is not used. Kind 2 goes to the dynamic link registrar, and every
    // other kind goes to the sessions registrar.
    override fun getComponents(container: DependencyContainer): Any? {
        return  when (kind) {
            1 -> ExecutorsRegistrar.a.get()
            2 -> FirebaseDynamicLinkRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.a(container)
                       }
    }

    companion object {
        @JvmStatic
        fun clipToPath(surface: DrawSurface, path: ShapePath) {
            surface.clipPath(path, 1)
        }

        @JvmStatic
        fun computeSize(tag: Int, first: Int, second: Int, third: Int): Int {
            return CodedOutputStream.w(tag) + first + second + third
        }

        @JvmStatic
        fun scaledAtLeast(value: Int, numerator: Int, denominator: Int, offset: Int, minimum: Int): Int {
            return Math.max(value * numerator / denominator + offset, minimum)
        }

        @JvmStatic
        fun checkAndInvoke(
            function: ((Any?) -> Any?)?,
            functionName: String,
            value: Any?,
            valueName: String,
            argument: Any?
        ): Any? {
            // function and value are null-checked by name, but only argument is passed to
            // function.
            Intrinsics.checkNotNullParameter(function, functionName)
            Intrinsics.checkNotNullParameter(value, valueName)
            return function!!.invoke(argument)
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun builderWith(number: Int, prefix: String, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(number).append(suffix)
        }

        @JvmStatic
        fun builderOf(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun putAndStartList(
            key: Int,
            map: HashMap<Int, ArrayList<String>>,
            list: ArrayList<String>,
            capacity: Int,
            first: String
        ): ArrayList<String> {
            // Stores the finished list under key, replacing any earlier one, and returns a new
            // list holding only first.
            map.put(key, list)
            val next = ArrayList<String>(capacity)
            next.add(first)
            return next
        }

        @JvmStatic
        fun logError(e: Exception, builder: StringBuilder, tag: String) {
            builder.append(e.message)
            HMSLog.e(tag, builder.toString())
        }
    }
}
