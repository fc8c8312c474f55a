/*
 * Defines a Request2 of kind 1 that expects a data reply rather than an ack, and completes with
 * the reply's nested data bundle.
 */
package app.rpc;

import android.os.Bundle;

public final class DataRequest extends Request2<Bundle> {
    public DataRequest(int messageId, Bundle bundle) {
        super(messageId, 1, bundle);
    }

    @Override
    public final boolean requiresAck() {
        return false;
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        Bundle bundle2;
        // A reply without a data bundle completes with Bundle.EMPTY, so complete never receives
        // null.
        if ((bundle = bundle.getBundle("data")) != null) {
            bundle2 = bundle;
        } else {
            bundle2 = Bundle.EMPTY;
        }
        this.complete(bundle2);
    }
}
