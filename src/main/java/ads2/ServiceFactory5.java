/*
 * Binder interface with one call that builds and returns a raw IBinder from a wrapped object, a
 * name and a mediation factory.
 */
package ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface ServiceFactory5
        extends IInterface {
    IBinder createBinder(ObjectWrapper wrapper, String name, MediationFactory factory) throws RemoteException;
}
