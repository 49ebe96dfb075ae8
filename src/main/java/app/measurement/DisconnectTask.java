/*
 * Runnable that drops the held measurement service binding, if one exists, then logs it and calls
 * handleDisconnect. When boundService is already null it does nothing, so extra runs are harmless.
 */
package app.measurement;

import android.content.ComponentName;

public final class DisconnectTask
        implements Runnable {

    public final ServiceConnectionHolder connection;

    public DisconnectTask(ServiceConnectionHolder connection) {

        this.connection = connection;
    }

    @Override
    public final void run() {

        ServiceConnectionHolder connection = this.connection;
        MeasurementServiceConnection serviceConnection = connection.serviceConnection;

        ComponentName cn = new ComponentName(((MeasurementContext) connection.serviceConnection.host).appContext,
                "com.google.android.gms.measurement.AppMeasurementService");
        // Checked before boundService is read.
        serviceConnection.checkState();
        if (serviceConnection.boundService != null) {
            serviceConnection.boundService = null;
            serviceConnection.getLogger().debug.logValue(cn, "Disconnected from device MeasurementService");
            serviceConnection.checkState();
            serviceConnection.handleDisconnect();
        }
    }
}
