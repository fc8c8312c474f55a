/*
 * Shared one-argument Kotlin callback for failures while loading a channel title; it passes the
 * throwable and two fixed labels to PaymentSourceLabelMapper.logError and returns Unit.
 */
package support.chat;

import auth.register.PaymentSourceLabelMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogTitleError extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LogTitleError INSTANCE = new LogTitleError();

    @Override
    public final Unit invoke(Throwable error) {
        PaymentSourceLabelMapper.logError(error, "it", "Load Title Err");
        return Unit.INSTANCE;
    }

    public LogTitleError() {
        // Arity 1 matches Function1, the single Throwable argument.
        super(1);
    }
}
