/*
 * Resolve listener that, once the watched promise resolves, records a sent-message analytics event
 * and then completes the wrapped promise.
 */
package app.chat.connection;

import app.analytics5.Analytics;

import promise.Promise;
import promise.SettablePromise;

public final class MessageSentCallback implements Promise.ResolveListener {

    @Override
    public final void onResolved(Promise<?> promise) {
        Analytics.track("CHAT_RESPONSE_MESSAGE_SENT");
        session.complete();
    }

    public final SettablePromise session;

    public MessageSentCallback(SettablePromise session) {
        this.session = session;
    }
}
