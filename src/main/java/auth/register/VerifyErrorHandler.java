/*
 * Stateless singleton error callback that logs each throwable under the "Verif result error" tag
 * and returns Unit. A null throwable fails the null check named "it".
 */
package auth.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VerifyErrorHandler extends Lambda implements Function1 {
    public static final VerifyErrorHandler INSTANCE = new VerifyErrorHandler();

    public VerifyErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object th) {
        PaymentSourceLabelMapper.logError((Throwable) th, "it", "Verif result error");
        return Unit.INSTANCE;
    }
}
