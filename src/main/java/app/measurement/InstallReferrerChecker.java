/*
 * Reports whether the installed Play Store is new enough for Install Referrer by comparing its
 * version code with a fixed threshold.
 */
package app.measurement;

import android.content.pm.PackageInfo;

import wrappers.PackageManagerAccessor;
import wrappers.PackageManagerProvider;

public final class InstallReferrerChecker {

    public final MeasurementContext host;

    public InstallReferrerChecker(MeasurementEventSink eventSink) {
        super();
        this.host = eventSink.measurementContext;
    }

    public final boolean isPlayStoreVersionSupported() {

        MeasurementContext host = this.host;
        try {

            PackageManagerAccessor pm = PackageManagerProvider.get(host.appContext);
            if (pm != null) {
                // Any failure here, including a missing package, is caught below and logged.
                PackageInfo info = pm.getPackageInfo(128, "com.android.vending");
                // Example: version code 80837299 returns false and 80837300 returns true.
                return info.versionCode >= 80837300;
            }

            MeasurementLogger logger = host.logger;
            MeasurementContext.ensureInitialized(logger);
            // With no PackageManager the check logs and falls through to false.
            logger.debug.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");

        } catch (Exception e) {

            MeasurementLogger logger = host.logger;
            MeasurementContext.ensureInitialized(logger);
            logger.debug.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        return false;
    }
}
