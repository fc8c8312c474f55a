/*
 * Callable that logs a change of the sqlcipher setting from the stored value to false. It then
 * clears cached data blocking, using the init params' context, and returns the result of the
 * clear.
 */
package app.notification;

import java.util.concurrent.Callable;

import app.filter2.InitParams;
import app.log2.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class SqlcipherResetTask implements Callable {
    /**
     * This field is boxed, so it can be null, which appears as "null" in the log message.
     */
    public final Boolean sqlcipherEnabled;
    public final InitParams initParams;

    @Override
    public final Object call() {
        Boolean sqlcipherEnabled = this.sqlcipherEnabled;
        InitParams initParams = this.initParams;
        Intrinsics.checkNotNullParameter(initParams, "$initParams");
        Logger2.info("SqlcipherConfig has changed. Use sqlcipher:" + sqlcipherEnabled
                + " -> false. Clear cached data and re-initialize db.");
        return ChatCore.INSTANCE.clearCachedDataBlocking(initParams.context);
    }

    public SqlcipherResetTask(Boolean sqlcipherEnabled, InitParams initParams) {
        this.sqlcipherEnabled = sqlcipherEnabled;
        this.initParams = initParams;
    }
}
