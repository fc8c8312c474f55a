package logsource;

import com.instabug.library.logging.InstabugLog;

/**
 * Where the bug-report SDK keeps its logs.
 */
public final class LogDataSource {
    /** Drops every stored log. */
    public void clear() {
        InstabugLog.clearLogs();
    }
}
