package app.notification;

import handler.DisconnectHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the disconnect handler that the disconnect has completed, when the event bus runs it; it
 * holds nothing, so one instance serves every completion.
 */
public final class CompletionNotify extends Lambda implements Function1 {
    public static final CompletionNotify INSTANCE = new CompletionNotify();

    public CompletionNotify() {
        super(1);
    }

    @Override
    public final Object invoke(Object handler) {
        ((DisconnectHandler) handler).onComplete();
        return Unit.INSTANCE;
    }
}
