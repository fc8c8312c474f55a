/*
 * Singleton error callback that passes any Throwable to PaymentSourceLabelMapper.logError under
 * "Location Search Error:" and returns Unit.
 */
package locationsearch;

import kotlin.jvm.functions.Function1;

import auth.register.PaymentSourceLabelMapper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LocationErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LocationErrorLogger INSTANCE = new LocationErrorLogger();

    public LocationErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable obj) {
        PaymentSourceLabelMapper.logError(obj, "it", "Location Search Error:");
        return Unit.INSTANCE;
    }
}
