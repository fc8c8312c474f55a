/*
 * Binder interface that decides whether rendering of a wrapped view should wait, and also reports
 * a mediator name and a wrapped view.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ShouldDelayListener extends IInterface {
    boolean shouldDelayRendering(dynamic.WrappedObject wrapper) throws RemoteException;

    String getMediatorName() throws RemoteException;

    dynamic.WrappedObject getWrappedView() throws RemoteException;
}
