/*
 * Opens the bug-reporting SharedPreferences through Instabug's core service locator and keeps one
 * Editor for all writes. Creation waits until Instabug has an application context.
 */
package bugreport.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

/**
 * Holds the bug reporting SharedPreferences and their editor
 */
public final class PreferencesStore
{
    public SharedPreferences                prefs;
    public SharedPreferences.Editor editor;
    public static PreferencesStore instance;

    public PreferencesStore(Context context)
    {
        // The editor is created once here and reused, so every caller writes through the same
        // Editor.
        prefs = CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_bug_reporting");
        editor = prefs.edit();
    }

    /**
     * @return instance
     */
    public static PreferencesStore getInstance()
    {
        // Returns null while no application context exists. The first call that finds a context
        // creates the store, and later calls return that same store.
        synchronized (PreferencesStore.class) {
            if (instance == null && Instabug.getApplicationContext() != null) {
                Context context = Instabug.getApplicationContext();
                synchronized (PreferencesStore.class) {
                    instance = new PreferencesStore(context);
                }
            }
            return instance;
        }
    }
}
