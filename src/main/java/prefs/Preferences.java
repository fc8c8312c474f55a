package prefs;

import android.content.SharedPreferences;

/** The app's own preference store: its flags live in one SharedPreferences file. */
public final class Preferences {
    public final SharedPreferences sharedPreferences;

    public Preferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
