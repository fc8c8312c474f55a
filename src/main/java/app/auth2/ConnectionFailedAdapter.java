/*
 * Adapts a GoogleApiClient connection-failure listener to the BaseGmsClient listener interface, so
 * a client-level listener can be passed where the base client's callback type is required.
 */
package app.auth2;

import com.google.android.gms.common.ConnectionResult;

/**
 * Forwards connection failures to the wrapped listener.
 */
public final class ConnectionFailedAdapter implements com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener {
    public final com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener;

    public ConnectionFailedAdapter(com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The same ConnectionResult object is passed on unchanged, on the caller's thread.
        listener.onConnectionFailed(connectionResult);
    }
}
