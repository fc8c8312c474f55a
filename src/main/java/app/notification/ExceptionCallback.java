/*
 * Reports a fixed error to a clear-cache handler: the exception given at construction goes to
 * onError of whichever handler the callback is invoked with.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.handler.ClearCacheHandler;
import kotlin.jvm.internal.Lambda;

public final class ExceptionCallback extends Lambda implements Function1 {
    public final SendbirdException error;

    public ExceptionCallback(SendbirdException sendbirdException) {
        super(1);
        this.error = sendbirdException;
    }

    @Override
    public final Object invoke(Object obj) {
        ClearCacheHandler clearCacheHandler = (ClearCacheHandler) obj;
        clearCacheHandler.onError(this.error);
        return Unit.INSTANCE;
    }
}
