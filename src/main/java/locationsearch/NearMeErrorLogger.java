package locationsearch;

import ae0.Function1;

import auth.register.PaymentSourceLabelMapper;

import be0.Lambda;

import nd0.Unit;

/**
 * Shared error callback that logs near-me failures.
 */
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
