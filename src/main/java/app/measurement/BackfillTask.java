/*
 * Applies a bundle of extras to storage for one app, or removes that app's stored events when the
 * bundle is empty and both feature flags are on. With gap detection on, it then reads the app's
 * first '_f' raw event and counts events whose names lack a leading underscore. It schedules a
 * backfill only when that first event is under 15 seconds old and none were counted. The task,
 * extras and appId fields must be set before run is called.
 */
package app.measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

public final class BackfillTask implements Runnable {
    public EventTask task;
    public Bundle extras;
    public String appId;

    @Override
    public final void run() {
        AppMeasurement owner = task.owner;
        ConfigReader config = owner.getConfig();
        boolean allowBundleMatching = config.isEnabled(null, FeatureFlags.bundleMatching);
        boolean allowGapDetection = owner.getConfig().isEnabled(null, FeatureFlags.gapDetection);
        Bundle bundle = extras;
        String appId = this.appId;
        // Storing happens unless the bundle is empty while both flags are enabled; that single
        // case falls to the else branch, which removes the app's events instead.
        if (!bundle.isEmpty() || !allowBundleMatching || !allowGapDetection) {
            Storage storage = owner.storage;
            AppMeasurement.checkInitialized(storage);
            storage.storeBundle(bundle, appId);
            if (allowGapDetection) {
                boolean firstOpenInProgress = false;
                boolean hasUserEvents = false;
                Storage sqliteHelper = owner.storage;
                AppMeasurement.checkInitialized(sqliteHelper);
                Cursor cursor = null;
                try {
                    try {
                        cursor = sqliteHelper.getWritableDatabase()
                                .rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;",
                                        new String[]{appId});
                        // No '_f' row means there is no first-open record; returning here skips
                        // the backfill, and the finally block still closes the cursor.
                        if (!cursor.moveToFirst()) {
                            return;
                        }
                        long firstOpenTimestamp = cursor.getLong(0);
                        ((MeasurementConfig) sqliteHelper.host).clock.getClass();
                        // Example: a first-open timestamp of 1000000 keeps firstOpenInProgress
                        // true until the clock reaches 1015000 ms.
                        firstOpenInProgress = System.currentTimeMillis() < firstOpenTimestamp + 15000L;
                        // With '!' as the escape, the underscore in '!_%' is literal, so only
                        // names that do not start with '_' are counted.
                        long userEventCount = sqliteHelper.longForQuery(
                                "select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;",
                                new String[]{appId},
                                0L);
                        hasUserEvents = userEventCount > 0L;
                    } catch (SQLiteException e) {
                        // A query failure is logged and leaves both flags as they were at that
                        // point, so a backfill is still scheduled if the failure came after
                        // firstOpenInProgress became true and before hasUserEvents was set.
                        sqliteHelper.getLogger().error.log(e, "Error checking backfill conditions");
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (firstOpenInProgress && !hasUserEvents) {
                    Storage storage2 = owner.storage;
                    AppMeasurement.checkInitialized(storage2);
                    storage2.scheduleBackfill(bundle, appId);
                }
            }
        } else {
            Storage storage3 = owner.storage;
            AppMeasurement.checkInitialized(storage3);
            storage3.removeAppEvents(appId);
        }
    }
}
