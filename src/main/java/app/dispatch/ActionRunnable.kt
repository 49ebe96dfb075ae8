/*
 * Runs one of six actions picked by kind, treating target and argument as whatever that branch
 * casts them to. The branches queue or deliver a P6.b_2 under a lock, run a task with a thread
 * priority and StrictMode policy, forward to Crashlytics and back-invoker helpers, hand EditText
 * views to a tracker, and keep a bounded event list in t3.f_2. Objects that do not match the
 * branch for kind fail with ClassCastException.
 */
package app.dispatch

import android.os.StrictMode
import android.view.View
import android.widget.EditText
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

class ActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val doSync = target as C6.q_2<Any?>
                @Suppress("UNCHECKED_CAST") val t = argument as P6.b_2<Any?>
                // Under the lock on doSync: while b is null, t is kept in a for later; once b
                // exists, t.get() is added to it directly.
                synchronized(doSync) {
                    val consumers = doSync.b
                    if (consumers == null) {
                        doSync.a.add(t)
                    } else {
                        consumers.add(t.get())
                    }
                }
            }

            1 -> {
                val threadFactory = target as D6.a_2
                // Priority and the optional StrictMode policy are applied to the current thread
                // before argument runs, so the task executes under both.
                android.os.Process.setThreadPriority(
                    threadFactory.c
                )
                val policy = threadFactory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
                return
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                CrashlyticsCore.i(target as CrashlyticsCore, argument as Map<String, String>)
                return
            }

            3 -> {
                d.i_2.`_access$addObserverForBackInvoker`(
                    target as d.i_2,
                    argument as d.r_2
                )
                return
            }

            4 -> {
                val view = target as View
                val tracker = argument as s3.d_2
                // Skipped entirely when I4.a_2.b reports true for s3.d_2; views that are not
                // EditText are ignored, and any throwable from the tracker goes to I4.a_2.a
                // instead of leaving run.
                if (!I4.a_2.b(s3.d_2::class.java)) {
                    try {
                        if (view is EditText) {
                            tracker.b(view)
                        }
                    } catch (e: Throwable) {
                        I4.a_2.a(e, s3.d_2::class.java)
                    }
                }
                return
            }

            else -> {
                val processedEvents = argument as List<*>
                val eventHash = target as Int?
                if (!le.t_2.s(t3.f_2.a, eventHash) && le.t_2.s(t3.f_2.b, eventHash)) {
                    if (t3.f_2.e >= 5) {
                        t3.f_2.b().clear()
                        t3.f_2.e = 0
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        t3.f_2.b().addAll(0, processedEvents as Collection<Nothing>)
                        t3.f_2.e++
                    }
                }
                return
            }
        }
    }
}
