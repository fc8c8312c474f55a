// Stand-in for the support-chat SDK (not served): the chat service's logger (levels 1 to 5, "{}"
// placeholders filled in order), written to the Android log.
package logging;

import android.util.Log;

public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void log(int level, String format, Object[] args) {
        StringBuilder text = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = format.indexOf("{}", from);
            if (at < 0) break;
            text.append(format, from, at).append(arg);
            from = at + 2;
        }
        text.append(format.substring(from));
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + 1)), tag, text.toString());
    }
}
