/*
 * Binder-facing contract with three calls that each take an AdRequestParcel; any of them may fail
 * with RemoteException across the process boundary.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdRequestService extends IInterface {

  AdResponseParcel getAdInfo(AdRequestParcel adRequestParcel) throws RemoteException;

  long getTimestamp(AdRequestParcel adRequestParcel) throws RemoteException;

  AdResponseParcel getAdState(AdRequestParcel adRequestParcel) throws RemoteException;
}
