/*
 * Wraps a result callback. Each onResult call, with its message and exception, is posted on the
 * event bus with the delegate as a message-result notification instead of being handled directly.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.events.EventBus2;
import app.message.model.BaseMessage;
import app.notification.callbacks.ResultCallback;

/**
 * Forwards the callback through the event bus to the delegate.
 */
public final class UserResultForwarder implements ResultCallback {
    public final ResultCallback delegate;

    public UserResultForwarder(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(BaseMessage result, SendbirdException exception) {
        EventBus2.post(this.delegate, new MessageResultNotify(result, exception));
    }
}
