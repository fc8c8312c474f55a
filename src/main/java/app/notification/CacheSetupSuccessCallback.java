/*
 * Posted by initialize as success when the cache is still being set up but no executor task could
 * be queued. It calls onSuccess on the handler captured at construction.
 */
package app.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.handler.InitHandler;
import kotlin.jvm.internal.Lambda;

public final class CacheSetupSuccessCallback extends Lambda implements Function1 {
    public final InitHandler handler;

    public CacheSetupSuccessCallback(InitHandler initHandler) {
        super(1);
        this.handler = initHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        this.handler.onSuccess();
        return Unit.INSTANCE;
    }
}
