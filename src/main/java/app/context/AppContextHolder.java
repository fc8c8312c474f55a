/*
 * Keeps the application context of the given context; the static instance field is not assigned
 * here.
 */
package app.context;

import android.content.Context;

public final class AppContextHolder {
    public static AppContextHolder instance;
    public Context appContext;

    public AppContextHolder(final Context context) {
        appContext = context.getApplicationContext();
    }
}
