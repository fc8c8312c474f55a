/*
 * Load callback that keeps its owning host and forwards each error message to the bound adapter's
 * listener as code 0.
 */
package ads2;

import android.os.RemoteException;

public final class ContentCallbackStub extends LoadCallbackBase {
    public final AdapterHost owner;
    public AdapterBinding<AdapterInterface, AdapterListener> delegate;

    public ContentCallbackStub(AdapterHost owner, AdapterBinding delegate, AdCallbacks.Token token) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onError(String s) throws RemoteException {
        this.delegate.listener.reportError(0, s);
    }
}
