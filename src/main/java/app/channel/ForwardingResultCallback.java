/*
 * Wraps an ErrorListener so that each result, a UserMessage with its exception, is posted to it
 * through EventBus2 by way of a ResultDispatcher instead of calling it directly.
 */
package app.channel;

import app.handler.ErrorListener;
import com.sendbird.android.exception.SendbirdException;
import app.message.model.UserMessage;
import app.events.EventBus2;

public final class ForwardingResultCallback implements ErrorListener {
    public final ErrorListener callback;

    public ForwardingResultCallback(ErrorListener errorListener) {
        this.callback = errorListener;
    }

    @Override
    public final void onResult(UserMessage userMessage, SendbirdException sendbirdException) {
        EventBus2.post(this.callback, new ResultDispatcher(userMessage, sendbirdException));
    }
}
