package app.notification;

import app.base.Unit;
import app.functions.BroadcastFunction;
import app.handler.InitHandler;
import app.lambdas.LambdaBase;

/**
 * Success callback sent once the local database is open and cacheReady is set.
 */
public final class DatabaseReadyCallback extends LambdaBase implements BroadcastFunction {
    public static final DatabaseReadyCallback INSTANCE = new DatabaseReadyCallback();

    public DatabaseReadyCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        InitHandler initHandler = (InitHandler) obj;
        initHandler.onSuccess();
        return Unit.INSTANCE;
    }
}
