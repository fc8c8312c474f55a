/*
 * Wraps a push-token handler. Each onRegistered call is not handled here; instead it is posted on
 * the event bus with the delegate and a notification that carries the registration status and
 * exception.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.events.EventBus2;
import app.push.PushTokenRegistrationStatus;
import app.handler.GcmTokenHandler;

/**
 * Forwards the callback through the event bus to the delegate.
 */
public final class ChannelResultForwarder implements GcmTokenHandler {
    public final GcmTokenHandler delegate;

    public ChannelResultForwarder(GcmTokenHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onRegistered(PushTokenRegistrationStatus result, SendbirdException exception) {
        EventBus2.post(this.delegate, new ChannelResultNotify(result, exception));
    }
}
