/*
 * Stateless error callback that writes the throwable's toString to ErrorLogger under the "Payment
 * Loaded" tag.
 */
package payment.cardform;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LogPaymentLoadedError extends Lambda implements Function1 {
    /**
     * One shared instance. With no fields, the same object serves every subscription that uses it.
     */
    public static final LogPaymentLoadedError INSTANCE = new LogPaymentLoadedError();

    public LogPaymentLoadedError() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        ErrorLogger.log("Payment Loaded", th.toString());
        return Unit.INSTANCE;
    }
}
