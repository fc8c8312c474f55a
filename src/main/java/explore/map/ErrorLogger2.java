/*
 * Takes a Throwable, passes it to PaymentSourceLabelMapper.logError with the labels "throwable"
 * and "ERROR", and returns Unit as a one-argument Kotlin function.
 */
package explore.map;

import kotlin.jvm.functions.Function1;

import auth.register.PaymentSourceLabelMapper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ErrorLogger2 extends Lambda implements Function1 {
    /**
     * Holds no state, so this single instance can be reused wherever the handler is needed.
     */
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2();

    public ErrorLogger2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentSourceLabelMapper.logError((Throwable) obj, "throwable", "ERROR");
        return Unit.INSTANCE;
    }
}
