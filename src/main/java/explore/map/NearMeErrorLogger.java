/*
 * Logs a Throwable through PaymentSourceLabelMapper.logError with the label "ERROR OnClickNearMe"
 * and returns Unit, so it fits a Kotlin one-argument callback.
 */
package explore.map;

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
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if anything other than a Throwable is passed.
        PaymentSourceLabelMapper.logError((Throwable) obj, "it", "ERROR OnClickNearMe");
        return Unit.INSTANCE;
    }
}
