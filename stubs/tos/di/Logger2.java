// Stand-in for the support-chat SDK's (not served) service logger: writes to android.util.Log,
// filling each "{}" in the message with the next argument.
package tos.di;

import android.util.Log;

public class Logger2 implements log.Logger {
    private final String tag;
    private final Object parent;

    public Logger2(String tag, Object parent) {
        this.tag = tag == null ? "ServiceLogger" : tag;
        this.parent = parent;
    }

    @Override
    public void log(int level, String message) {
        log(level, message, new Object[0]);
    }

    public void logMessage(int level, String message) {
        log(level, message, new Object[0]);
    }

    @Override
    public void log(int level, String message, Object[] args) {
        String text = format(message, args);
        Throwable error = null;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            error = (Throwable) args[args.length - 1];
        }
        int priority = level <= 1 ? Log.VERBOSE : level == 2 ? Log.DEBUG : level == 3 ? Log.INFO : level == 4 ? Log.WARN : Log.ERROR;
        Log.println(priority, tag, error == null ? text : text + "\n" + Log.getStackTraceString(error));
    }

    /** Replaces each "{}" in order with the next argument; extra arguments are left out. */
    public static String format(String message, Object[] args) {
        if (message == null) return "null";
        if (args == null || args.length == 0) return message;
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int i = 0;
        while (true) {
            int at = message.indexOf("{}", from);
            if (at < 0 || i >= args.length) break;
            sb.append(message, from, at).append(args[i++]);
            from = at + 2;
        }
        return sb.append(message.substring(from)).toString();
    }
}
