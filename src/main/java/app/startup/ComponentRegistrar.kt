/*
 * Gathers five callback implementations into one class, along with static helpers. Only create
 * reads kind: 1 returns ExecutorsRegistrar.c, and any other value delegates to
 * FirebaseSessionsRegistrar.b with the container. The other callbacks ignore kind. Priority is 0
 * for every item, transform returns its input unchanged, and onCompleted starts EventTracker when
 * enabled.
 */
package app.startup

import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.ixvadex.abc.features.home.MainActivity
import components.ComponentContainer
import components.ComponentFactory
import features.FeatureGate
import guard.ComponentGuard
import inject.Provider
import kotlin.jvm.internal.Intrinsics
import logging.Logger
import motion.FloatTransform
import scale.BrushScale
import scale.LazyFloat
import scale.Scale
import scale.ScaleLambda
import tasks.FailureListener
import tracking.EventTracker
import util.ComponentInstance
import util.Prioritized
import util.ValueChecks
import java.util.HashMap

/** Shared implementation of several single-method callbacks; [kind] selects the behaviour of [create]. */
class ComponentRegistrar(@JvmField val kind: Int) :
    ComponentFactory, Prioritized, FeatureGate.Callback, FloatTransform, FailureListener {

    override fun priorityOf(item: Any?): Int {
        // The cast throws ClassCastException for anything that is not a ComponentInstance, null
        // included. Every valid item ranks equally at 0.
        item as ComponentInstance
        return 0
    }

    override fun transform(fraction: Float): Float = fraction

    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            // Nothing starts while ComponentGuard reports EventTracker as crashing. A throw from
            // start goes to ComponentGuard.handle instead of escaping, and the enabled flag stays
            // true in that case.
            if (!ComponentGuard.isCrashing(EventTracker::class.java)) {
                try {
                    EventTracker.enabled.set(true)
                    EventTracker.start()
                } catch (e: Throwable) {
                    ComponentGuard.handle(e, EventTracker::class.java)
                }
            }
        }
    }

    override fun create(container: ComponentContainer): Any? =
        when (kind) {
            1 -> ExecutorsRegistrar.c.get()
            else -> FirebaseSessionsRegistrar.b(container)
        }

    override fun onFailure(e: Exception) {
        MainActivity.code
    }

    companion object {
        @JvmStatic
        fun merge(current: Scale, other: Scale): Scale {
            val otherIsBrush = other is BrushScale
            return if (otherIsBrush && current is BrushScale) {
                val source = other as BrushScale
                val fallback = LazyFloat(current)
                val factor = source.factor
                BrushScale(
                    source.value,
                    if (factor.isNaN()) (fallback.invoke() as Number).toFloat() else factor
                )
            } else if (otherIsBrush && current !is BrushScale) {
                other
            } else if (otherIsBrush || current !is BrushScale) {
                other.orElse(ScaleLambda(current))
            } else {
                current
            }
        }

        @JvmStatic
        fun toOneBased(value: Int): Int =
            when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }

        @JvmStatic
        fun concat(first: String, second: String, third: String, fourth: String): String =
            StringBuilder(first).append(second).append(third).append(fourth).toString()

        @JvmStatic
        fun newCheckedBuilder(value: String?, expression: String): StringBuilder {
            // A null value throws, with expression in the message. The value is only checked, and
            // an empty builder is returned.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder()
        }

        @JvmStatic
        fun classMapOf(type: Class<*>, provider: Provider<*>): HashMap<Class<*>, Provider<*>> {
            // The map is mutable and starts with this single entry.
            val map = HashMap<Class<*>, Provider<*>>()
            map[type] = provider
            return map
        }

        @JvmStatic
        fun checkAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            ValueChecks.check(first)
            ValueChecks.check(second)
            ValueChecks.check(third)
            ValueChecks.check(fourth)
            ValueChecks.check(fifth)
        }

        @JvmStatic
        fun appendAndLog(builder: StringBuilder, value: Int, tag: String) {
            // The caller's builder is changed in place, and its whole accumulated content is
            // logged under tag.
            builder.append(value)
            Logger.e(tag, builder.toString())
        }
    }
}
