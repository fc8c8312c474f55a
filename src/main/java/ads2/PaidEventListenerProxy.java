/*
 * Calling side of the IOnPaidEventListener binder. onAdEvent writes the event data into a new
 * parcel and sends it as transaction code 1 to the remote listener, which can throw
 * RemoteException.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PaidEventListenerProxy extends BinderProxyBase implements AdEventCallback {
    public PaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final void onAdEvent(PaidEventData paidEventData) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, paidEventData);
        sendTransaction(1, parcel);
    }
}
