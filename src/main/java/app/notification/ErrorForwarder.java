package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.events.EventBus2;
import app.notification.callbacks.ErrorCallback;

/**
 * Forwards the callback through the event bus to the delegate.
 */
public final class ErrorForwarder implements ErrorCallback {
    public final ErrorCallback delegate;

    public ErrorForwarder(ErrorCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(SendbirdException exception) {
        // The error is wrapped so the bus calls the delegate with the exception.
        EventBus2.post(this.delegate, new ErrorNotifyLambda(exception));
    }
}
