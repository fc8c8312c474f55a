/*
 * Sends one conditional user property to the remote service when connected, and otherwise logs and
 * discards it; onRemoteCallDone runs only after a send.
 */
package app.concurrent;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalPropertySendTask implements Runnable {
    public final ConditionalPropertyService service;
    public final PropertyRequest request;
    public final boolean allowEmpty;
    public final ConditionalUserProperty conditionalProperty;

    @Override
    public final void run() {
        ConditionalPropertyService service = this.service;
        RemoteService remote = service.remote;
        if (remote == null) {
            service.runtime.logger().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        // A null request throws NullPointerException here, before anything is sent.
        Intrinsics.checkNotNull(request);
        // When allowEmpty is true, null is passed in place of the stored property, so only the
        // request data goes out.
        this.service.send(remote, allowEmpty ? null : conditionalProperty, request);
        this.service.onRemoteCallDone();
    }

    public ConditionalPropertySendTask(ConditionalPropertyService service, PropertyRequest request,
            boolean allowEmpty, ConditionalUserProperty conditionalProperty) {
        this.service = service;
        this.request = request;
        this.allowEmpty = allowEmpty;
        this.conditionalProperty = conditionalProperty;
    }
}
