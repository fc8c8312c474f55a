/*
 * Wraps an optional CompletionCallback so it can be passed wherever a CompletionCallback is
 * required, even when the caller supplied none.
 */
package app.channel;

import callback.CompletionCallback;
import com.sendbird.android.exception.SendbirdException;

public final class CallbackForwarder implements CompletionCallback {
    public final CompletionCallback callback;

    public CallbackForwarder(CompletionCallback completionCallback) {
        this.callback = completionCallback;
    }

    @Override
    public final void onError(SendbirdException sendbirdException) {
        // When no callback was wrapped, onError does nothing.
        CompletionCallback completionCallback = this.callback;
        if (completionCallback != null) {
            completionCallback.onError(null);
        }
    }
}
