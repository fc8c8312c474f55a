/*
 * Client-side binder stub. Each call writes its request parcelable into a fresh parcel and sends
 * it with a transaction code: 1 for queryResult, 2 for sendRequest and 3 for fetchSignals.
 * sendRequest is one-way and returns without a reply. The other two wait for a reply parcel, read
 * the result through the type's CREATOR and recycle the reply.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for the remote Gass service interface.
 */
public final class GassServiceProxy extends BinderProxyBase implements AdServiceInterface {
    @Override
    public final void sendRequest(final RequestPayload requestPayload) throws RemoteException {
        final Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, requestPayload);
        // One-way transaction: no reply parcel is read, so nothing the remote side returns reaches
        // this method.
        transactOneway(2, parcel);
    }

    @Override
    public final QueryResult queryResult(final QueryRequest queryRequest) throws RemoteException {
        final Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, queryRequest);
        final Parcel reply = transact(1, parcel);
        QueryResult resultData = ParcelHelper.readParcelable(reply, QueryResult.CREATOR);
        // The reply is recycled only after the result has been read from it.
        reply.recycle();
        return resultData;
    }

    @Override
    public final SignalsResponse fetchSignals(final SignalsRequest signalsRequest) throws RemoteException {
        final Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, signalsRequest);
        final Parcel reply = transact(3, parcel);
        SignalsResponse responseData = ParcelHelper.readParcelable(reply, SignalsResponse.CREATOR);
        reply.recycle();
        return responseData;
    }

    public GassServiceProxy(final IBinder binder) {
        // The interface descriptor passed to the base class names the remote interface these
        // transactions are meant for.
        super(binder, "com.google.android.gms.gass.internal.IGassService");
    }
}
