package app.notification;

import app.events.EventBus2;
import app.notification.callbacks.CompletionCallback;

/**
 * Forwards the callback through the event bus to the delegate.
 */
public final class CompletionForwarder implements CompletionCallback {
    public final CompletionCallback delegate;

    public CompletionForwarder(CompletionCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onComplete() {
        // A single shared notification object is used for every completion.
        EventBus2.post(this.delegate, CompletionNotify.INSTANCE);
    }
}
