/*
 * Routes APM log messages to logcat and to the Instabug SDK log. Logcat output is gated by
 * LOG_LEVEL, read on every call with default 3. A message of level i prints when i is at most that
 * level: 1 for errors, 2 warnings, 3 info and 4 debug. log, logDebug, logError and logWarning also
 * forward every message to InstabugSDKLogger regardless of level, while the logcat-prefixed
 * methods only print.
 */
package instabug.apm;

import android.util.Log;

import apmconfig.ApmConfig;
import apmconfig.ApmConfigImpl;

import com.welvolin.profile.FullNameMapper;
import com.instabug.library.util.InstabugSDKLogger;

public final class ApmLogger {
    public final ApmConfig settings;

    public ApmLogger(ApmConfig apmconfig) {
        settings = apmconfig;
    }

    public final void logException(String s, Throwable throwable) {
        logcatError(FullNameMapper.concat(s, ". ").append(throwable.toString()).toString());
        logToInstabug(s + ". " + throwable.toString());
    }

    // A configured level of 0 disables logcat output entirely.
    public final boolean isLevelEnabled(int i) {
        int j;
        // settings must be an ApmConfigImpl or this cast throws. With LOG_LEVEL 2, errors and
        // warnings print while info and debug do not.
        j = ((Integer)((ApmConfigImpl)settings).store.getValue("LOG_LEVEL", 3)).intValue();
        if(j == 0) {
            return false;
        }
        if(i <= j) {
            return true;
        }
        return false;
    }

    public final void logcatError(String s) {
        if(isLevelEnabled(1)) {
            Log.e("Instabug - APM", s);
        }
    }

    public final void logDebug(String s) {
        logcatDebug(s);
        logToInstabug(s);
    }

    public final void logError(String s) {
        logcatError(s);
        logToInstabug(s);
    }

    public final void logError(String s, Throwable throwable) {
        logException(s, throwable);
    }

    public final void logToInstabug(String s) {
        InstabugSDKLogger.p("Instabug - APM", s);
    }

    public final void logWarning(String s) {
        logcatWarning(s);
        logToInstabug(s);
    }

    public final void logcatWarning(String s) {
        if(isLevelEnabled(2)) {
            Log.w("Instabug - APM", s);
        }
    }
    public final void logcatDebug(String s) {
        if(isLevelEnabled(4)) {
            Log.d("Instabug - APM", s);
        }
    }

    public final void log(String s) {
        if(isLevelEnabled(3)) {
            Log.i("Instabug - APM", s);
        }
        logToInstabug(s);
    }
}
