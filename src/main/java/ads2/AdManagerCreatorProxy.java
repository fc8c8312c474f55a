/*
 * Client-side binder proxy that asks a remote IAdManagerCreator to create an ad manager.
 * createAdManager writes its arguments into a request parcel in a fixed order, sends transaction
 * code 2 and returns the binder read from the reply.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.BinderWrapper;

public final class AdManagerCreatorProxy extends BinderProxyBase implements AdManagerCreator {

  public AdManagerCreatorProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
  }

  @Override
  public final IBinder createAdManager(BinderWrapper wrapper, AdConfigParcel config,
      String name, AdapterBinder adapter, int value)
      throws RemoteException {

    // The write order below must match the order the remote side reads its fields; reordering
    // breaks the call.
    Parcel data = obtainRequest();
    ParcelUtils.writeWrapper(data, wrapper);
    ParcelUtils.writeParcelable(data, config);
    data.writeString(name);
    ParcelUtils.writeWrapper(data, adapter);
    data.writeInt(203404000);
    data.writeInt(value);

    Parcel reply = transactForReply(2, data);
    IBinder binder = reply.readStrongBinder();
    // The reply is recycled only after the binder has been read from it.
    reply.recycle();

    return binder;

  }

}
