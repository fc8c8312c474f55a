/*
 * Posted from the database's onUpgrade during initLocalDatabase; it calls onUpgrade on the init
 * handler it receives, ahead of success, which waits for onCompleted.
 */
package app.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.handler.InitHandler;
import kotlin.jvm.internal.Lambda;

public final class DatabaseUpgradeCallback extends Lambda implements Function1 {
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
