/*
 * Binder-style interface that receives a single ad event; the call may fail with RemoteException.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventCallback extends IInterface {
    void onAdEvent(AdEvent adEvent) throws RemoteException;
}
