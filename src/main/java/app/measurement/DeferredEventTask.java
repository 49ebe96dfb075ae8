/*
 * Captures an event, two timestamps, a flag and a target event, so the owner's event work runs
 * later as one Runnable: prepare the source event, possibly reset the session flag, send it, then
 * finalize it against the target event.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.D4_2;

public final class DeferredEventTask implements Runnable {
    public final EventRecord sourceEvent;
    public final long startTime;
    public final long endTime;
    public final boolean retainFlag;
    public final EventRecord targetEvent;
    public final EventHelper measurementOwner;

    public DeferredEventTask(EventHelper measurementOwner, EventRecord sourceEvent, long startTime, long endTime,
                             boolean retainFlag, EventRecord targetEvent) {
        this.sourceEvent = sourceEvent;
        this.startTime = startTime;
        this.endTime = endTime;
        this.retainFlag = retainFlag;
        this.targetEvent = targetEvent;
        this.measurementOwner = measurementOwner;
    }

    @Override
    public final void run() {
        EventHelper owner = measurementOwner;
        owner.prepare(sourceEvent);
        // The session flag is reset at startTime unless D4_2.a() returns true and the
        // deferSessionFlag feature is enabled.
        if (!D4_2.a() || !((MeasurementConfig) owner.host).options.isEnabled(null, FeatureFlags.deferSessionFlag)) {
            owner.setSessionFlag(false, startTime);
        }
        // sendEvent gets endTime, while the session reset used startTime; measurementOwner is the
        // same object as owner.
        EventHelper.sendEvent(measurementOwner, sourceEvent, endTime, true, retainFlag);
        EventHelper.finalizeEvent(owner, sourceEvent, targetEvent);
    }
}
