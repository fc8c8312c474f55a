/*
 * Logs push unregistration results under the PUSH tag, at error level both on failure and on
 * completion.
 */
package push;

import android.util.Log;

import com.sendbird.android.exception.SendbirdException;

import handlers.UnregisterHandler;

public final class UnregisterCallback implements UnregisterHandler {
    @Override
    public final void onError(SendbirdException sendbirdException) {
        Log.e("PUSH", sendbirdException.toString());
    }

    @Override
    public final void onComplete() {
        Log.e("PUSH", "Unregister");
    }
}
