/*
 * Binder proxy for the adapter initialization callback interface that sends a status string to the
 * remote side.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdapterInitCallbackProxy extends BinderProxyBase implements StatsConfig {

  public AdapterInitCallbackProxy(final IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
  }

  @Override
  public final void reportStatus(final String message) throws RemoteException {
    final Parcel parcel = obtainData();
    parcel.writeString(message);
    // Sent as transaction code 3, which must match the code the receiving stub dispatches on.
    callRemote(3, parcel);
  }
}
