/*
 * Binder interface whose single method turns a WrappedObject into an IBinder.
 */
package ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import wrapping.WrappedObject;

public interface CallbackBinderInterface extends IInterface {
    IBinder getBinder(WrappedObject wrapped) throws RemoteException;
}
