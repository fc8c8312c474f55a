/*
 * Singleton MessagesHandler that only logs a non-null fetch error. The returned message list is
 * ignored, so successful results go nowhere.
 */
package app.chat;

import android.util.Log;

import com.sendbird.android.exception.SendbirdException;

import java.util.List;

import app.handler.MessagesHandler;

public final class FetchMoreErrorLogger implements MessagesHandler {
    public static final FetchMoreErrorLogger INSTANCE = new FetchMoreErrorLogger();
    
    @Override
    public final void onResult(final List list, final SendbirdException ex) {
        if (ex != null) {
            Log.e("Fetch more err", ex.toString());
        }
    }
}
