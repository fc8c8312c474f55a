/*
 * Posted by initialize once setup without local caching is done; it calls onSuccess on the init
 * handler it is invoked with, using one shared INSTANCE.
 */
package app.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.handler.InitHandler;
import kotlin.jvm.internal.Lambda;

public final class InitNoCacheCallback extends Lambda implements Function1 {
    public static final InitNoCacheCallback INSTANCE = new InitNoCacheCallback();

    public InitNoCacheCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        InitHandler initHandler = (InitHandler) obj;
        initHandler.onSuccess();
        return Unit.INSTANCE;
    }
}
