/*
 * Singleton error callback that casts its argument to Throwable, logs it through
 * PaymentSourceLabelMapper.logError under "ERROR OnClickNearMe", and returns Unit.
 */
package locationsearch;

import kotlin.jvm.functions.Function1;

import auth.register.PaymentSourceLabelMapper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NearMeErrorLogger extends Lambda implements Function1 {
    public static final NearMeErrorLogger INSTANCE = new NearMeErrorLogger();

    public NearMeErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        PaymentSourceLabelMapper.logError((Throwable) obj, "it", "ERROR OnClickNearMe");
        return Unit.INSTANCE;
    }
}
