/*
 * Logs the outcome of unregistering push under "Sendbird Push", completion at info level and the
 * exception at error level. Neither outcome is passed on to a caller.
 */
package app.chat;

import android.util.Log;

import com.sendbird.android.exception.SendbirdException;

import handlers.UnregisterHandler;
import kotlin.jvm.internal.Intrinsics;

public final class PushUnregisterCallback implements UnregisterHandler {
    @Override
    public final void onComplete() {
        Log.i("Sendbird Push", "Unregister");
    }
    
    @Override
    public final void onError(final SendbirdException ex) {
        Intrinsics.checkNotNullParameter(ex, "e");
        Log.e("Sendbird Push", ex.toString());
    }
}
