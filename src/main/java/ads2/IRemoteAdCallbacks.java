/*
 * Binder interface for ad lifecycle notifications (opened, clicked, impression, closed) plus an
 * immersive-mode switch. Every call may throw RemoteException across the process boundary.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteAdCallbacks extends IInterface {
    void onAdClosed() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void setImmersiveMode(boolean z) throws RemoteException;
}
