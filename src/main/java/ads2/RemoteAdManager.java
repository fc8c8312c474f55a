/*
 * Binder interface to a remote ad manager: set a listener, fetch the manager or info objects, or
 * initialize it from a wrapped object with a callback. Each call can throw RemoteException.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface RemoteAdManager extends IInterface {
    void setListener(RemoteAdListener listener) throws RemoteException;
    AdManagerInterface getManager() throws RemoteException;
    RemoteAdInfo getInfo() throws RemoteException;
    void init(ObjectWrapper wrapper, InitCallback callback) throws RemoteException;
}
