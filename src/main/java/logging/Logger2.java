/*
 * Base logger that filters messages against a minimum level and hands the rest to the subclass's
 * write method.
 */
package logging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class Logger2 {

    public LogLevel2 minLevel;
    public abstract void write(LogLevel2 level, String msg);

    public Logger2(LogLevel2 minLevel) {
        Intrinsics.checkNotNullParameter(minLevel, "level");
        this.minLevel = minLevel;
    }

    public final void info(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel2.INFO, msg);
    }

    public final void debug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel2.DEBUG, msg);
    }

    /**
     * Writes only when level is at or above minLevel in LogLevel2 order. Example: with minLevel
     * INFO, DEBUG gives INFO.compareTo(DEBUG) > 0 and is dropped, while ERROR is written.
     */
    public final void log(LogLevel2 level, String msg) {
        boolean enabledLevel = this.minLevel.compareTo(level) > 0;
        if (enabledLevel) {
            return;
        }
        this.write(level, msg);
    }

    /**
     * The message supplier runs only when the level is enabled, so costly strings are not built
     * otherwise.
     */
    public final void logLazy(LogLevel2 lvl, Function0<String> msg) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if ( isEnabled(lvl) ) {
            this.log(lvl, msg.invoke());
        }
    }

    public final boolean isEnabled(LogLevel2 lvl) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        return this.minLevel.compareTo(lvl) <= 0;
    }
}
