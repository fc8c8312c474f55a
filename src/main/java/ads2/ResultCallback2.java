/*
 * Binder interface that receives one ResultPayload; the call may throw RemoteException.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback2 extends IInterface {
    void onResult(ResultPayload result) throws RemoteException;
}
