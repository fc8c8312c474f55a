/*
 * Binder interface with two remote calls that take a wrapped object. Either call throws
 * RemoteException when the remote side fails.
 */
package app.elnobex;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface WorkManagerUtil extends IInterface
{
    void startWork(IObjectWrapper input) throws RemoteException;

    boolean isEnqueued(IObjectWrapper input, String s1, String s2) throws RemoteException;
}
