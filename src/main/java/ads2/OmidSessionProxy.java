/*
 * Client-side Binder proxy for OmidInterface. Each method packs its arguments, in a fixed order,
 * into a parcel from obtainParcel and sends it under its own transaction code, either reading a
 * reply or not. Session-creating calls read back a WrappedObject with WrapperParcels.readWrapped,
 * while getVersion and isSessionActive read a plain value and recycle the reply. The write order
 * of every call is the wire format, so reordering, adding or dropping a write breaks how the
 * remote side reads the parcel.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.WrapperParcels;
import wrapper.WrappedObject;

public final class OmidSessionProxy extends RemoteProxy implements OmidInterface {

    public OmidSessionProxy(IBinder base) {
        super(base, "com.google.android.gms.ads.omid.IOmid");
    }

    @Override
    public final WrappedObject createSession(String partnerName, WrappedObject admobWebView, String providedString, String sessionEncodedServiceJs) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(partnerName);
        ParcelUtils.writeInterface(data, admobWebView);
        // Every create call writes the same two literals right after the web view, ahead of the
        // caller's remaining strings.
        data.writeString("");
        data.writeString("javascript");
        data.writeString(providedString);
        data.writeString(sessionEncodedServiceJs);

        // Code 9 waits for a reply that carries the new session wrapper.
        Parcel reply = transactForReply(9, data);

    return WrapperParcels.readWrapped(reply);
    }

    @Override
    public final WrappedObject createSessionWithOptions(String partnerName, WrappedObject admobWebView, String providedString, String sessionEncodedServiceJs, String str, String str2, String sessionOptionsJson) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(partnerName);
        ParcelUtils.writeInterface(data, admobWebView);
        data.writeString("");
        data.writeString("javascript");
        data.writeString(providedString);
        data.writeString(sessionEncodedServiceJs);
        // str and str2 follow the service script, and the options JSON comes last in this
        // nine-field layout.
        data.writeString(str);
        data.writeString(str2);
        data.writeString(sessionOptionsJson);
        Parcel reply = transactForReply(10, data);

        return WrapperParcels.readWrapped(reply);
    }

    @Override
    public final void startSession(WrappedObject sessionId) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, sessionId);
        // Start, finish, register and bind send their parcels without reading any reply.
        transactNoReply(4, data);
    }

    @Override
    public final void finishSession(WrappedObject sessionId) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, sessionId);
        transactNoReply(7, data);
    }

    @Override
    public final String getVersion() throws RemoteException {
        // The request parcel carries no arguments, and the reply holds only the version string.
        Parcel data = transactForReply(6, obtainParcel());
        String str = data.readString();
        data.recycle();
        return str;
    }

    @Override
    public final void registerSession(WrappedObject sessionId, WrappedObject adWebView) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, sessionId);
        ParcelUtils.writeInterface(data, adWebView);
        transactNoReply(8, data);
    }

    @Override
    public final boolean isSessionActive(WrappedObject sessionId) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, sessionId);
        Parcel reply = transactForReply(2, data);
        // The remote side encodes the boolean as an int, with nonzero meaning true.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final void bindSession(WrappedObject sessionId, WrappedObject adWebView) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, sessionId);
        ParcelUtils.writeInterface(data, adWebView);
        transactNoReply(5, data);
    }

    @Override
    public final WrappedObject createSessionWithVerification(String partnerName, WrappedObject admobWebView, String providedString, String str, String sessionEncodedServiceJs, String sessionOptionsJson) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(partnerName);
        ParcelUtils.writeInterface(data, admobWebView);
        data.writeString("");
        data.writeString("javascript");
        data.writeString(providedString);
        // In this layout a fixed literal takes the sixth slot, and str comes before the service
        // script, the reverse of the order in createSessionWithOptions.
        data.writeString("Google");
        data.writeString(str);
        data.writeString(sessionEncodedServiceJs);
        data.writeString(sessionOptionsJson);
        Parcel reply = transactForReply(11, data);

        return WrapperParcels.readWrapped(reply);
    }
}
