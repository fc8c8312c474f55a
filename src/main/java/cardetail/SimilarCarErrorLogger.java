/*
 * Stateless error callback for the similar cars request. It passes the throwable to the shared
 * error logging helper with a fixed label and returns Unit, leaving similarCars unchanged.
 */
package cardetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import auth.register.PaymentSourceLabelMapper;

public final class SimilarCarErrorLogger extends Lambda implements Function1 {
    public static final SimilarCarErrorLogger INSTANCE = new SimilarCarErrorLogger();

    public SimilarCarErrorLogger() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        PaymentSourceLabelMapper.logError(it, "it", "Similar Car Error");
        return Unit.INSTANCE;
    }
}
