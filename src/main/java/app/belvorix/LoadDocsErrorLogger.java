/*
 * Error callback for the main document load: it logs the throwable under the Load Rental Docs
 * label and returns Unit. isLoading is reset separately by the load's doFinally.
 */
package app.belvorix;

import auth.register.PaymentSourceLabelMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LoadDocsErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LoadDocsErrorLogger INSTANCE = new LoadDocsErrorLogger();

    public LoadDocsErrorLogger() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable error) {
        PaymentSourceLabelMapper.logError(error, "it", "Load Rental Docs");
        return Unit.INSTANCE;
    }
}
