/*
 * Receives incoming Binder transactions for an ad listener and turns each transaction code into a
 * call on AdListenerWrapper, reading any argument from the data parcel first. The casts mean every
 * concrete subclass must be an AdListenerWrapper, or a handled code throws ClassCastException.
 * Each handled code ends by writing a no-exception header to the reply. Unknown codes return false
 * and leave the reply untouched.
 */
package ads2;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdListenerStub extends BinderStub implements AdListenerApi {

    public AdListenerStub() {
   super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean onTransact(int op, Parcel data, Parcel reply) throws RemoteException {
        switch (op) {
            case 1:
                ((AdListenerWrapper) this).listener.onAdClosed();
                break;
            case 2:
                // Code 2 carries a single int error code, which must be read before the call.
                int error = data.readInt();
                ((AdListenerWrapper) this).onAdFailedToLoad(error);
                break;
            case 3:
                ((AdListenerWrapper) this).onAdLeftApplication();
                break;
            case 4:
                ((AdListenerWrapper) this).onAdOpened();
                break;
            case 5:
                ((AdListenerWrapper) this).listener.onAdLoaded();
                break;
            case 6:
                ((AdListenerWrapper) this).listener.onAdClicked();
                break;
            case 7:
                ((AdListenerWrapper) this).listener.onAdImpression();
                break;
            case 8:
                Event event = ParcelUtils.readTyped(data, Event.CREATOR);
                ((AdListenerWrapper) this).onAdFailedWithError(event);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
