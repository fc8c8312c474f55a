package app.notification;

import app.base.Unit;
import app.functions.BroadcastFunction;
import app.handler.InitHandler;
import app.lambdas.LambdaBase;

/**
 * Success callback for init without local caching; it calls onSuccess on the handler passed in at
 * invoke time.
 */
public final class InitNoCacheCallback extends LambdaBase implements BroadcastFunction {
    public static final InitNoCacheCallback INSTANCE = new InitNoCacheCallback();

    public InitNoCacheCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        InitHandler initHandler = (InitHandler) obj;
        initHandler.onSuccess();
        return Unit.INSTANCE;
    }
}
