/*
 * Posted by clearCachedData when it refuses to run. The handler it is invoked with gets an error
 * with code 800700 saying clearing must come before initialization. One shared INSTANCE serves
 * every refusal.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.handler.ClearCacheHandler;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheUninitCallback extends Lambda implements Function1 {
    public static final ClearCacheUninitCallback INSTANCE = new ClearCacheUninitCallback();

    public ClearCacheUninitCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ClearCacheHandler clearCacheHandler = (ClearCacheHandler) obj;
        clearCacheHandler.onError(new SendbirdException("clearCachedData() should be called before initializing the SDK.", 800700));
        return Unit.INSTANCE;
    }
}
