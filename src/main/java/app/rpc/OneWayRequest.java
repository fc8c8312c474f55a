/*
 * Defines a Request2 of kind 2 that carries no result and only needs the service to acknowledge
 * receipt.
 */
package app.rpc;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzp;

public final class OneWayRequest extends Request2<Void> {
    public OneWayRequest(int messageId, Bundle bundle) {
        super(messageId, 2, bundle);
    }

    @Override
    public final boolean requiresAck() {
        return true;
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        // Only a reply whose ack flag is true completes the request, with null; a missing or false
        // ack fails it with a zzp.
        if (bundle.getBoolean("ack", false)) {
            this.complete(null);
            return;
        }
        this.fail(new zzp("Invalid response to one way request"));
    }
}
