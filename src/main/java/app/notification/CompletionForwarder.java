package app.notification;

import app.events.EventBus2;
import handler.DisconnectHandler;

/**
 * Forwards the callback through the event bus to the delegate.
 */
public final class CompletionForwarder implements DisconnectHandler {
    public final DisconnectHandler delegate;

    public CompletionForwarder(DisconnectHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onComplete() {
        // A single shared notification object is used for every completion.
        EventBus2.post(this.delegate, CompletionNotify.INSTANCE);
    }
}
