package app.notification;

import app.base.Unit;
import app.functions.BroadcastFunction;
import app.handler.InitHandler;
import app.lambdas.LambdaBase;

/**
 * Forwards the database upgrade notice to the handler passed in; unlike the other callbacks, it
 * does not end init.
 */
public final class DatabaseUpgradeCallback extends LambdaBase implements BroadcastFunction {
    public static final DatabaseUpgradeCallback INSTANCE = new DatabaseUpgradeCallback();

    public DatabaseUpgradeCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        InitHandler initHandler = (InitHandler) obj;
        initHandler.onUpgrade();
        return Unit.INSTANCE;
    }
}
