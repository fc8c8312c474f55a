/*
 * Wraps a user callback. Each onResult call, with its current user and exception, is posted on the
 * event bus with the delegate as a user-result notification instead of being handled here.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import channel.member.CurrentUser;
import app.events.EventBus2;
import app.notification.callbacks.UserCallback;

/**
 * Forwards the callback through the event bus to the delegate.
 */
public final class MessageResultForwarder implements UserCallback {
    public final UserCallback delegate;

    public MessageResultForwarder(UserCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(CurrentUser result, SendbirdException exception) {
        EventBus2.post(this.delegate, new UserResultNotify(result, exception));
    }
}
