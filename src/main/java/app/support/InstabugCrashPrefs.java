package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

/**
 * A simple wrapper around Instabug's SharedPreferences.
 */
public final class InstabugCrashPrefs {

    public static InstabugCrashPrefs instance;

    public SharedPreferences prefs;


    public InstabugCrashPrefs(Context context) {
        prefs = CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_crash");
    }

    /**
     * Returns the shared instance, creating it once Instabug has an application context.
     *
     * @return the shared instance, or null while no application context is available
     */
    public static InstabugCrashPrefs getInstance() {
        // Lazy and unsynchronised: stays null until Instabug has an application context, and two
        // threads may each create an instance.
        if (instance == null && Instabug.getApplicationContext() != null) {
            instance = new InstabugCrashPrefs(Instabug.getApplicationContext());
        }

        return instance;
    }


}
