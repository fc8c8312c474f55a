/*
 * Binder interface that exposes an item list and a title, and each call may throw RemoteException.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ItemListService extends IInterface {
    List<ImageInfoInterface> getItems() throws RemoteException;

    String getTitle() throws RemoteException;
}
