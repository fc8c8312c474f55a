/*
 * Clear-cache handler whose onError ignores the exception it receives. Instead it marks the core
 * cache as ready and posts the init handler to the event bus, with a notification that carries the
 * throwable captured at construction.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.events.EventBus2;
import app.handler.InitHandler;
import app.handler.ClearCacheHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowableForwarder implements ClearCacheHandler {

    public final InitHandler handler;
    public final Throwable th;

    @Override
    public final void onError(SendbirdException exception) {
        InitHandler handler = this.handler;
        Throwable th = this.th;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        Intrinsics.checkNotNullParameter(th, "$th");
        // The flag is set before posting, so it is already true when the notification is
        // delivered.
        ChatCore.cacheReady = true;
        EventBus2.post(handler, new ThrowableNotify(th));
    }

    public ThrowableForwarder(InitHandler handler, Throwable th) {
        this.handler = handler;
        this.th = th;
    }
}
