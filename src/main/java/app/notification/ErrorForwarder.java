/*
 * Implements the completion callback by posting to the event bus. The post pairs the delegate with
 * a notification that calls the delegate's onError with the same exception.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.events.EventBus2;
import callback.CompletionCallback;

/**
 * Forwards the callback through the event bus to the delegate.
 */
public final class ErrorForwarder implements CompletionCallback {
    public final CompletionCallback delegate;

    public ErrorForwarder(CompletionCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(SendbirdException exception) {
        EventBus2.post(this.delegate, new ErrorNotifyLambda(exception));
    }
}
