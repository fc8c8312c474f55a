package app.notification;

import java.util.concurrent.Callable;

import app.events.EventBus2;
import app.notification.callbacks.CallbackHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class HandlerNotifyTask implements Callable {

    public final CallbackHandler handler;

    @Override
    public final Object call() {
        CallbackHandler handler = this.handler;
        // A null handler throws here instead of posting an event.
        Intrinsics.checkNotNullParameter(handler, "$handler");
        EventBus2.post(handler, new HandlerNotify(handler));
        return Unit.INSTANCE;
    }

    public HandlerNotifyTask(CallbackHandler handler) {
        this.handler = handler;
    }
}
