package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.handler.InitHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the init handler, when the event bus runs it, that the local cache could not be set up
 * (the error that stopped it, as a database error, 800700); the client goes on without the cache.
 */
public final class ThrowableNotify extends Lambda implements Function1 {
    public final Throwable th;

    public ThrowableNotify(Throwable th) {
        super(1);
        this.th = th;
    }

    @Override
    public final Object invoke(Object handler) {
        ((InitHandler) handler).onFailure(new SendbirdException(this.th, 800700));
        return Unit.INSTANCE;
    }
}
