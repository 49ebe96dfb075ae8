package app.measurement;

import android.os.Handler;
import android.os.Looper;

import util.Checks;

/**
 * Posts a task with a delay on a handler bound to the main looper.
 */
public abstract class DelayedPoster {

    public final AppMeasurementSettings host;
    public final DelayedTask task;
    public volatile long lastRunTime;

    public DelayedPoster(AppMeasurementSettings host) {
        Checks.checkNotNull(host);
        this.host = host;
        this.task = new DelayedTask(this, 0, host);
    }

    /**
     * Shared handler on the main looper.
     */
    public static volatile com.google.android.gms.internal.measurement.j0_2 handler;

    /**
     * User code to execute.
     */
    public abstract void execute();

    /**
     * Cancels the pending run, if there is one.
     */
    public final void cancel() {
        // Zero means nothing is pending.
        this.lastRunTime = 0L;
        this.getHandler().removeCallbacks(this.task);
    }

    /**
     * Schedules this task to be run after the given delay.
     */
    public final void schedule(long delay) {

        boolean result;
        // Any earlier pending run is always cancelled, even when the new delay is negative and
        // nothing gets rescheduled.
        this.cancel();
        if (delay >= 0L) {

            // getClass() here only forces a null check on the clock; the time actually read is
            // System.currentTimeMillis.
            this.host.getClock().getClass();
            this.lastRunTime = System.currentTimeMillis();

            // postDelayed returns false when the main looper is quitting, and that failure is only
            // logged.
            if (!this.getHandler().postDelayed(this.task, delay)) {
                result = true;
            } else
                result = false;

            if (result) {

                this.host.getLogger().error.logValue(delay, "Failed to schedule delayed post. time");
            }
        }
    }

    public final Handler getHandler() {

        Handler result = null;

        // The handler is shared by all instances
        // If already exist grab it, if not create a new one
        if (DelayedPoster.handler != null)
            return DelayedPoster.handler;

        synchronized (DelayedPoster.class) {

            if (DelayedPoster.handler == null) {

                Looper mainLooper = this.host.getContext().getMainLooper();
                handler = new com.google.android.gms.internal.measurement.j0_2(mainLooper);
            }

            result = handler;
        }

        return result;
    }
}
