/*
 * Immutable holder pairing a label and an enabled flag with a timestamp.
 */
package app.measurement;

public final class TimestampedSetting {

    public final String label;
    public final boolean enabled;
    public final long timestamp;

    public TimestampedSetting(long timestamp, boolean enabled, String label) {
        super();
        this.label = label;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
