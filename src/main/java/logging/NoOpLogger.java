/*
 * Logger that discards everything: its minimum level is NONE, and write only checks its arguments
 * for null.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpLogger extends Logger2 {

    @Override
    public final void write(LogLevel2 level, String msg) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public NoOpLogger() {
        super(LogLevel2.NONE);
    }
}
