/*
 * Forwards error callbacks to the bound adapter's listener, always reporting code 0 along with the
 * given message.
 */
package ads2;

import android.os.RemoteException;

public final class ContentCallbackAdapter extends ContentCallbackBase {
    public AdapterBinding<AdapterInterface, AdapterListener> delegate;

    public ContentCallbackAdapter(AdapterBinding delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(String s) throws RemoteException {
        delegate.listener.reportError(0, s);
    }
}
