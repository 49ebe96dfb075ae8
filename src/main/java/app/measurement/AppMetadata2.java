/*
 * Captures the application context and, when a settings object is given, copies its fields into
 * the matching public fields. Without settings, collectionEnabled stays true and the other fields
 * keep their defaults. dataCollectionEnabled stays null unless the settings carry a bundle.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import util.Checks;

public final class AppMetadata2 {

    public final Context context;

    public boolean collectionEnabled;

    public String appId;

    public String appInstanceId;

    public String appVersion;

    public long installTime;

    public String gmpAppId;

    public Boolean dataCollectionEnabled;

    public com.google.android.gms.internal.measurement.x0_2 settings;

    public final Long sessionId;

    public AppMetadata2(Context context, com.google.android.gms.internal.measurement.x0_2 settings, Long sessionId) {

        this.collectionEnabled = true;
        Checks.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        // Guards against a context whose application context is null.
        Checks.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.sessionId = sessionId;

        if (settings != null) {

            this.settings = settings;
            this.appId = settings.f;
            this.appInstanceId = settings.e;
            this.appVersion = settings.d;
            this.collectionEnabled = settings.c;
            this.installTime = settings.b;
            this.gmpAppId = settings.h;
            Bundle bundle = settings.g;
            if (bundle != null) {
                // A bundle without this key yields true.
                this.dataCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
