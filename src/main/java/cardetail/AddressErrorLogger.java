/*
 * Stateless error callback for the car address lookup. It casts its argument to a Throwable,
 * passes it to a shared error logging helper with a fixed label, and returns Unit.
 */
package cardetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import auth.register.PaymentSourceLabelMapper;

public final class AddressErrorLogger extends Lambda implements Function1 {
    public static final AddressErrorLogger INSTANCE = new AddressErrorLogger();

    public AddressErrorLogger() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable p0 = (Throwable) obj;
        PaymentSourceLabelMapper.logError(p0, "it", "Get Address:");
        return Unit.INSTANCE;
    }
}
