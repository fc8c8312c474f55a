package app.notification;

import app.base.Unit;
import app.functions.BroadcastFunction;
import app.handler.InitHandler;
import app.lambdas.LambdaBase;

/**
 * Reports success to the captured handler, ignoring the argument it is invoked with.
 */
public final class CacheSetupSuccessCallback extends LambdaBase implements BroadcastFunction {
    public final InitHandler handler;

    public CacheSetupSuccessCallback(InitHandler initHandler) {
        super(1);
        this.handler = initHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        this.handler.onSuccess();
        return Unit.INSTANCE;
    }
}
