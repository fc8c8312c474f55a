/*
 * Posted by initLocalDatabase once the database is ready; it casts its argument to the init
 * handler and calls onSuccess. The shared INSTANCE holds no state.
 */
package app.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.handler.InitHandler;
import kotlin.jvm.internal.Lambda;

public final class DatabaseReadyCallback extends Lambda implements Function1 {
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
