package app.bgc.data;

import android.content.SharedPreferences;

/**
 * The background check's saved location: a LocationResult kept as JSON in shared preferences
 * under locationKey, which CallbackAdapter's subscribe reads back (blank means none saved).
 */
public final class JSON {
    public final SharedPreferences preferences;
    public final String locationKey;

    public JSON(SharedPreferences preferences, String locationKey) {
        this.preferences = preferences;
        this.locationKey = locationKey;
    }
}
