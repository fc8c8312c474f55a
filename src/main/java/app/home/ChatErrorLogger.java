/*
 * A singleton one-argument Kotlin function that passes what it receives to
 * PaymentSourceLabelMapper.logError, tagged "CHAT ERR", and returns Unit.
 */
package app.home;

import kotlin.jvm.internal.Lambda;

import auth.register.PaymentSourceLabelMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatErrorLogger extends Lambda implements Function1 {
    public static final ChatErrorLogger INSTANCE;

    @Override
    public final Object invoke(Object it) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        PaymentSourceLabelMapper.logError((Throwable) it, "it", "CHAT ERR");
        return Unit.INSTANCE;
    }

    static {
        ChatErrorLogger logger = new ChatErrorLogger();
        INSTANCE = logger;
    }

    public ChatErrorLogger() {
        super(1);
    }
}
