/*
 * Client side of MeasurementService. Each method takes a Parcel from the inherited i(), writes its
 * arguments in a fixed order and sends it with its own transaction code. Methods that return data
 * call T, read the reply with the matching CREATOR or reader, and recycle the reply. Void methods
 * hand the parcel to U and read nothing back. The order of writes and the code used by each method
 * must match what the remote side reads, or the fields would be misread.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.Q_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends O_2 implements MeasurementService {
    public MeasurementServiceProxy(IBinder target) {
        // The descriptor names the remote interface and is handed to the O_2 base along with the
        // binder.
        super(target, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalUserProperties(String packageName, String origin,
                                                                            String eventName) throws RemoteException {
        Parcel data = this.i();
        data.writeString(packageName);
        data.writeString(origin);
        data.writeString(eventName);
        // Code 17 carries three strings; the reply holds a typed list rebuilt with
        // ConditionalUserProperty.CREATOR, and the reply is recycled only after it has been read.
        Parcel reply = this.T(data, 17);
        ArrayList items = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalUserPropertiesForApp(String origin, String packageName,
                                                                                  AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        data.writeString(origin);
        data.writeString(packageName);
        // Parcelables go through Q_2.c while plain strings are written directly; here both strings
        // come before the metadata.
        Q_2.c(data, metadata);
        Parcel reply = this.T(data, 16);
        ArrayList items = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final void resetAnalyticsData(AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        // U is used for calls with no result, so nothing is read back after code 20.
        U(data, 20);
    }

    @Override
    public final void beginAppSession(AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        U(data, 26);
    }

    @Override
    public final void unregisterApp(AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        U(data, 6);
    }

    @Override
    public final AppInstanceIdHolder getAppInstanceId(AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        Parcel reply = this.T(data, 21);
        // A single parcelable result is read through Q_2.a with the holder's CREATOR rather than
        // as a list.
        AppInstanceIdHolder item = Q_2.a(reply, AppInstanceIdHolder.CREATOR);
        reply.recycle();
        return item;
    }

    @Override
    public final void setUserProperty(UserAttribute property, AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        // The property is written before the metadata, the same order setConditionalUserProperty
        // uses under code 12.
        Q_2.c(data, property);
        Q_2.c(data, metadata);
        U(data, 2);
    }

    @Override
    public final void registerApp(AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        U(data, 25);
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty property, AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, property);
        Q_2.c(data, metadata);
        U(data, 12);
    }

    @Override
    public final String getAppId(AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        Parcel reply = this.T(data, 11);
        String item = reply.readString();
        reply.recycle();
        return item;
    }

    @Override
    public final List<EventTrigger> fetchEventTriggers(AppMetadata metadata, Bundle bundle) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        // Metadata comes before the bundle here, while logEventForApp writes them the other way
        // round.
        Q_2.c(data, bundle);
        Parcel reply = this.T(data, 24);
        ArrayList items = reply.createTypedArrayList(EventTrigger.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final void retrieveAppConfig(AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        U(data, 27);
    }

    @Override
    public final byte[] buildEventPayload(EventParcel event, String packageName) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, event);
        data.writeString(packageName);
        Parcel reply = this.T(data, 9);
        // Code 9 replies with a byte array, which is created from the reply before the reply is
        // recycled.
        byte[] items = reply.createByteArray();
        reply.recycle();
        return items;
    }

    @Override
    public final void logEventWithTime(String origin, String eventName, long timestamp, String packageName) throws RemoteException {
        Parcel data = this.i();
        // The timestamp is written first, ahead of the three strings, even though it is the third
        // parameter; the remote side reads the parcel order, not the parameter order.
        data.writeLong(timestamp);
        data.writeString(origin);
        data.writeString(eventName);
        data.writeString(packageName);
        U(data, 10);
    }

    @Override
    public final List<UserAttribute> getUserProperties(String origin, String packageName, String eventName,
                                                       boolean filter) throws RemoteException {
        Parcel data = this.i();
        data.writeString(origin);
        data.writeString(packageName);
        data.writeString(eventName);
        ClassLoader loader = Q_2.a;
        // The boolean goes over the wire as an int, 1 for true and 0 for false, after the three
        // strings.
        data.writeInt(filter ? 1 : 0);
        Parcel reply = this.T(data, 15);
        ArrayList items = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final void triggerUpload(AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        U(data, 4);
    }

    @Override
    public final void logEvent(EventParcel event, AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, event);
        Q_2.c(data, metadata);
        U(data, 1);
    }

    @Override
    public final List<UserAttribute> getUserPropertiesForApp(String packageName, String eventName, boolean filter,
                                                             AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        data.writeString(packageName);
        data.writeString(eventName);
        ClassLoader loader = Q_2.a;
        // Here the boolean int sits between the two strings and the metadata.
        data.writeInt(filter ? 1 : 0);
        Q_2.c(data, metadata);
        Parcel reply = this.T(data, 14);
        ArrayList items = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final void sendPendingData(AppMetadata metadata) throws RemoteException {
        Parcel data = this.i();
        Q_2.c(data, metadata);
        U(data, 18);
    }

    @Override
    public final void logEventForApp(AppMetadata metadata, Bundle bundle) throws RemoteException {
        Parcel data = this.i();
        // The bundle is written before the metadata, the reverse of the parameter order.
        Q_2.c(data, bundle);
        Q_2.c(data, metadata);
        U(data, 19);
    }
}
