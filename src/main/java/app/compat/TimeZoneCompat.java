package app.compat;

import android.icu.util.TimeZone;

/**
 * Returns the ICU time zone for the "UTC" identifier.
 */
public final class TimeZoneCompat {
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
