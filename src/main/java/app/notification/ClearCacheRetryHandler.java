package app.notification;

import app.events.EventBus2;
import app.handler.ClearCacheHandler;
import app.handler.InitHandler;

import com.sendbird.android.exception.SendbirdException;

import kotlin.Unit;

/**
 * Stand-in for the chat SDK's (not served) handler of the cache wipe that follows a failed local
 * cache setup: once the cache is cleared, the init handler is told that caching failed with the
 * setup's error (the client goes on without a local cache).
 */
public final class ClearCacheRetryHandler implements ClearCacheHandler {
    public final InitHandler initHandler;
    public final Throwable cause;

    public ClearCacheRetryHandler(InitHandler initHandler, Throwable cause) {
        this.initHandler = initHandler;
        this.cause = cause;
    }

    @Override
    public void onError(SendbirdException e) {
        EventBus2.post(initHandler, handler -> {
            handler.onFailure(new SendbirdException(cause, 800700));
            return Unit.INSTANCE;
        });
    }
}
