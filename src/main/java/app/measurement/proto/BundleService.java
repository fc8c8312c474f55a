/*
 * Binder interface that sends one Bundle and gets a Bundle back.
 */
package app.measurement.proto;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleService extends IInterface {
    Bundle dispatchBundle(Bundle bundle) throws RemoteException;
}
