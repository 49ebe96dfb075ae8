/*
 * Builds a notification channel with a fixed id, the name "Miscellaneous" and importance level 3.
 */
package app.compat;

import android.app.NotificationChannel;

public final class FallbackChannelFactory {
    public static NotificationChannel createFallbackChannel() {
        return new NotificationChannel("fcm_fallback_notification_channel", "Miscellaneous", 3);
    }
}
