/*
 * Shared one-argument Kotlin callback for failures while loading chat messages; it hands the
 * throwable and two fixed labels to PaymentSourceLabelMapper.logError and returns Unit.
 */
package support.chat;

import auth.register.PaymentSourceLabelMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogMessagesError extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LogMessagesError INSTANCE = new LogMessagesError();

    @Override
    public final Unit invoke(Throwable error) {
        PaymentSourceLabelMapper.logError(error, "it", "Load Message Err");
        return Unit.INSTANCE;
    }

    public LogMessagesError() {
        // Arity 1 matches Function1, the single Throwable argument.
        super(1);
    }
}
