/* Stand-in for the mobile-ads SDK's app-set-id service binder, from which one kind of
   ads2.ExploreCarsRepositoryFactory reads its client id (a remote call that may fail). */
package ads2;

import android.os.RemoteException;

public interface ServiceDescriptor {
    String getDescription() throws RemoteException;
}
