/*
 * One-argument function that passes each Throwable to PaymentSourceLabelMapper.logError with a
 * "Loading car" label and returns Unit. It holds no state, so the single shared INSTANCE serves
 * every caller.
 */
package app.booking;

import auth.register.PaymentSourceLabelMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingCarErrorLogger extends Lambda implements Function1 {
    public static final LoadingCarErrorLogger INSTANCE = new LoadingCarErrorLogger();

    public LoadingCarErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        PaymentSourceLabelMapper.logError(th, "it", "Loading car");
        return Unit.INSTANCE;
    }
}
