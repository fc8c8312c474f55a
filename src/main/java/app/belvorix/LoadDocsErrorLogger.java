package app.belvorix;

import auth.register.TrackErrorHelper;

import functions.BroadcastFunction;
import lambdas.LambdaBase;
import basics.Unit;

public final class LoadDocsErrorLogger extends LambdaBase implements BroadcastFunction<Throwable, Unit> {
    /**
     * Holds no state, so one shared instance serves every load.
     */
    public static final LoadDocsErrorLogger INSTANCE = new LoadDocsErrorLogger();

    public LoadDocsErrorLogger() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable error) {
        // Only logs. The loading and empty flags are left as they are.
        TrackErrorHelper.logError(error, "it", "Load Rental Docs");
        return Unit.INSTANCE;
    }
}
