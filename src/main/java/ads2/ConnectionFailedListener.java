/*
 * Completes a pending result with a RuntimeException("Connection failed.") when the API client
 * reports a failed connection. It holds the owner's lock while doing so, so other code that uses
 * that lock sees the result change atomically. The ConnectionResult's details are not passed on.
 */
package ads2;

import com.google.android.gms.common.ConnectionResult;

import api.ApiClient;

public final class ConnectionFailedListener implements ApiClient.OnConnectionFailedListener {
	public final BinderHolder owner;
	public final SettableResult callback;

    public ConnectionFailedListener(BinderHolder binderHolder, SettableResult callback) {
        this.owner = binderHolder;
        this.callback = callback;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        synchronized (this.owner.lock) {
            this.callback.setException(new RuntimeException("Connection failed."));
        }
    }
}
