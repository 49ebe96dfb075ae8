/*
 * Static one-line helpers, each applying one setting to a notification channel, job builder or
 * view; the two no-op methods do nothing at all.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.view.View;

public final class ChannelCompat {
    public static void noOpNotice() {
    }

    public static void disableSound(NotificationChannel notificationChannel) {
        // Passing null for both the sound and its audio attributes leaves the channel silent.
        notificationChannel.setSound(null, null);
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void setImportantForAutofill(View view) {
        view.setImportantForAutofill(1);
    }

    public static void noOpTranslation() {
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }
}
