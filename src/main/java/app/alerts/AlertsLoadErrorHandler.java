/*
 * Error callback for the alert subscription: a stateless Kotlin function object that passes each
 * failure, cast to Throwable, to PaymentSourceLabelMapper.logError under a fixed label and returns
 * Unit.
 */
package app.alerts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import auth.register.PaymentSourceLabelMapper;

public final class AlertsLoadErrorHandler extends Lambda implements Function1 {

    public static final AlertsLoadErrorHandler INSTANCE = new AlertsLoadErrorHandler();

    public AlertsLoadErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        PaymentSourceLabelMapper.logError((Throwable) p0, "it", "AlertsVM Load Error");
        return Unit.INSTANCE;
    }
}
