/*
 * Singleton one-argument Kotlin function that reports a Throwable through
 * PaymentSourceLabelMapper.logError tagged "CHAT ERR" and returns Unit. A non-Throwable argument
 * fails the cast.
 */
package app.chat;

import auth.register.PaymentSourceLabelMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChatErrorLogger extends Lambda implements Function1 {
    public static final ChatErrorLogger INSTANCE = new ChatErrorLogger();
    
    public ChatErrorLogger() {
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        PaymentSourceLabelMapper.logError((Throwable)o, "it", "CHAT ERR");
        return Unit.INSTANCE;
    }
}
