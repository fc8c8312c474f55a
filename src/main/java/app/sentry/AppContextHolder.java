/*
 * Wraps a mutable Context, whose package name SentryExceptionHandler reads once when it is built.
 */
package app.sentry;

import android.content.Context;

public final class AppContextHolder {
    public Context context;
    public AppContextHolder(Context context) {
        this.context = context;
    }
}
