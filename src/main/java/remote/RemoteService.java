package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The remote service's binder interface, as read back from a parcel (AccidentTimeFormatter
 * .readRemoteService): only asInterface is called.
 */
public interface RemoteService extends IInterface {

    abstract class Stub extends Binder implements RemoteService {
        public static final String DESCRIPTOR = "remote.RemoteService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** A local binder gives its own interface; a remote one is wrapped in a proxy; null stays null. */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) {
                return (RemoteService) local;
            }
            return new Proxy(binder);
        }

        private static final class Proxy implements RemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
