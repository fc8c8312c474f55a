/*
 * Error listener that reports a failed promise's error to the logger and then fails the wrapped
 * session promise with that same error.
 */
package app.chat.connection;

import logging.Logger;

import promise.Promise;
import promise.SettablePromise;

public final class ChatErrorCallback implements Promise.ErrorListener {

    @Override
    public final void onFailed(Throwable error) {
        Logger.report(error);
        session.fail(error);
    }

    public final SettablePromise session;

    public ChatErrorCallback(SettablePromise session) {
        this.session = session;
    }
}
