/*
 * Declares the binder interface through which a client asks a measurement service to log events,
 * set and read user properties, register or unregister an app, begin sessions, and fetch triggers,
 * configuration and app identifiers. Every method can throw RemoteException because each call may
 * cross a process boundary. MeasurementServiceProxy implements it by writing the arguments into a
 * Parcel and sending a numbered transaction.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    List<ConditionalUserProperty> getConditionalUserProperties(String arg1, String arg2, String arg3) throws RemoteException;

    List<ConditionalUserProperty> getConditionalUserPropertiesForApp(String arg1, String arg2, AppMetadata arg3) throws RemoteException;

    void resetAnalyticsData(AppMetadata arg1) throws RemoteException;

    void beginAppSession(AppMetadata arg1) throws RemoteException;

    void unregisterApp(AppMetadata arg1) throws RemoteException;

    AppInstanceIdHolder getAppInstanceId(AppMetadata arg1) throws RemoteException;

    void setUserProperty(UserAttribute arg1, AppMetadata arg2) throws RemoteException;

    void registerApp(AppMetadata arg1) throws RemoteException;

    void setConditionalUserProperty(ConditionalUserProperty arg1, AppMetadata arg2) throws RemoteException;

    String getAppId(AppMetadata arg1) throws RemoteException;

    List<EventTrigger> fetchEventTriggers(AppMetadata arg1, Bundle arg2) throws RemoteException;

    void logEventForApp(AppMetadata arg1, Bundle arg2) throws RemoteException;

    void retrieveAppConfig(AppMetadata arg1) throws RemoteException;

    byte[] buildEventPayload(EventParcel arg1, String arg2) throws RemoteException;

    /**
     * In the proxy, the long arg3 is written to the parcel before the three strings.
     */
    void logEventWithTime(String arg1, String arg2, long arg3, String arg4) throws RemoteException;

    /**
     * arg4 travels as an int, 1 or 0, written after the three strings.
     */
    List<UserAttribute> getUserProperties(String arg1, String arg2, String arg3, boolean arg4) throws RemoteException;

    void triggerUpload(AppMetadata arg1) throws RemoteException;

    void logEvent(EventParcel arg1, AppMetadata arg2) throws RemoteException;

    List<UserAttribute> getUserPropertiesForApp(String arg1, String arg2, boolean arg3, AppMetadata arg4) throws RemoteException;

    void sendPendingData(AppMetadata arg1) throws RemoteException;
}
