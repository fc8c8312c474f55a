/*
 * When called, binds PreferenceStore to the app's private SharedPreferences file and returns true.
 * As a Callable, it can be submitted to an executor.
 */
package app.messagecache;

import android.content.Context;
import android.content.SharedPreferences;
import chat.response.PreferenceStore;

import java.util.concurrent.Callable;

public final class PreferencesInitializer implements Callable<Boolean> {
    public final Context context;

    public PreferencesInitializer(Context context) {
        this.context = context;
    }

    @Override
    public Boolean call() {
        // MODE_PRIVATE limits the file to this app, and the application context is used to open
        // it.
        final SharedPreferences pref = context.getApplicationContext().getSharedPreferences(
                "com.sendbird.sdk.messaging.local_cache_preference", Context.MODE_PRIVATE
        );
        // Sets a static field, so each call replaces the preferences instance for every user of
        // PreferenceStore.
        PreferenceStore.preferences = pref;

        return true;
    }
}
