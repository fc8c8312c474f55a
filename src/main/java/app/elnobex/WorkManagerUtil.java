package app.elnobex;

import android.os.IInterface;
import android.os.RemoteException;

import remote.RemoteObject;

/**
 * Binder interface; each call crosses a process boundary and may throw RemoteException.
 */
public interface WorkManagerUtil extends IInterface
{
    void startWork(RemoteObject input) throws RemoteException;

    boolean isEnqueued(RemoteObject input, String s1, String s2) throws RemoteException;
}
