/*
 * Callable that posts a cache-setup success notification for the stored init handler to the event
 * bus, then returns Unit. A null handler makes call fail.
 */
package app.notification;

import java.util.concurrent.Callable;

import app.events.EventBus2;
import app.handler.InitHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class HandlerNotifyTask implements Callable {

    public final InitHandler handler;

    @Override
    public final Object call() {
        InitHandler handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        EventBus2.post(handler, new CacheSetupSuccessCallback(handler));
        return Unit.INSTANCE;
    }

    public HandlerNotifyTask(InitHandler handler) {
        this.handler = handler;
    }
}
