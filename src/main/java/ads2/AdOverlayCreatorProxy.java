/*
 * Client-side binder proxy that sends a wrapped object to a remote overlay creator and returns the
 * binder it sends back.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdOverlayCreatorProxy extends BinderProxyBase implements CallbackBinderInterface {
    public AdOverlayCreatorProxy(IBinder ba) {
        super(ba, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public final IBinder getBinder(wrappers.ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeInterface(data, objectWrapper);
        // Transaction code 1 carries the interface token, then the wrapper; the reply parcel is
        // recycled right after its binder is read, so only the returned IBinder outlives the call.
        Parcel transactAndReadExceptionReturnData = this.transactAndReadExceptionReturnData(1, data);
        IBinder iBinder = transactAndReadExceptionReturnData.readStrongBinder();
        transactAndReadExceptionReturnData.recycle();
        return iBinder;
    }
}
