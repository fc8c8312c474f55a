/*
 * Sends Koin log messages to Android's Log under the tag "[Koin]", filtered by the level given at
 * construction.
 */
package app.koin.logging;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class KoinAndroidLogger extends Logger {

    @Override
    public final void log(Level level, String msg) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");

        // Enum order decides. With INFO configured, a DEBUG message is dropped because
        // INFO.compareTo(DEBUG) is positive. Any passing level other than DEBUG or INFO is written
        // as an error.
        if (getLevel().compareTo(level) <= 0) {
            switch (level) {
                case DEBUG: Log.d("[Koin]", msg); break;
                case INFO:  Log.i("[Koin]", msg); break;
                default:    Log.e("[Koin]", msg); break;
            }
        }
    }

    public KoinAndroidLogger(Level level) {
        super(level);
    }
}
