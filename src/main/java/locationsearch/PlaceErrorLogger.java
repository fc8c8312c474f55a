/*
 * Singleton error callback that logs its argument through PaymentSourceLabelMapper.logError under
 * "Get Place Error" and returns Unit; an argument that isn't a Throwable fails the cast.
 */
package locationsearch;

import kotlin.jvm.functions.Function1;

import auth.register.PaymentSourceLabelMapper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PlaceErrorLogger extends Lambda implements Function1 {
    public static final PlaceErrorLogger INSTANCE = new PlaceErrorLogger();

    public PlaceErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        PaymentSourceLabelMapper.logError((Throwable) obj, "it", "Get Place Error");
        return Unit.INSTANCE;
    }
}
