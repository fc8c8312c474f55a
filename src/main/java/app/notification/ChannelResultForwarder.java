package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.events.EventBus2;
import app.message.BaseMessage;
import app.notification.callbacks.ResultCallback;

/**
 * Forwards the callback through the event bus to the delegate.
 */
public final class ChannelResultForwarder implements ResultCallback {
    public final ResultCallback delegate;

    public ChannelResultForwarder(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(BaseMessage result, SendbirdException exception) {
        // Posts to the delegate the same way UserResultForwarder does, but with a channel-result
        // wrapper.
        EventBus2.post(this.delegate, new ChannelResultNotify(result, exception));
    }
}
