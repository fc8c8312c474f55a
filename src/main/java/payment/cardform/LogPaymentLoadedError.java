package payment.cardform;

import kotlinlambda.Lambda;

import kotlinfunctions.Function1;

import logging.ErrorLogger;

import kotlinjvm.Intrinsics;

import kotlinbase.Unit;

/**
 * Holds no state, so the single INSTANCE can be reused for every subscription.
 */
public final class LogPaymentLoadedError extends Lambda implements Function1 {
    public static final LogPaymentLoadedError INSTANCE = new LogPaymentLoadedError();

    public LogPaymentLoadedError() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.e(th, "it");
        ErrorLogger.log("Payment Loaded", th.toString());
        return Unit.a;
    }
}
