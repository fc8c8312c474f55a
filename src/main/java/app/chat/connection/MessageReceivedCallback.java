/*
 * Value listener that casts each received value to a ConfigSet and resolves the wrapped promise
 * with it.
 */
package app.chat.connection;

import app.config.ConfigSet;

import promise.Promise;
import promise.SettablePromise;

public final class MessageReceivedCallback implements Promise.ValueListener {

    @Override
    public final void onValue(Promise promise, Object value) {
        ConfigSet configSet = (ConfigSet) value;
        session.resolve(configSet);
    }

    public final SettablePromise session;

    public MessageReceivedCallback(SettablePromise session) {
        this.session = session;
    }
}
