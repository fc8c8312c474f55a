package storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.stat.KeyedStat;
import app.stat.StatParser;

/**
 * The stats kept one entry per day and kind (KeyedStat.statKey()), as JSON in their own
 * preference file; a stat saved under a key that already holds one is merged into it.
 */
public final class DailyStatStore {
    /** The SharedPreferences the entries live in. */
    public final Object prefs;

    public DailyStatStore(Context context) {
        this.prefs = context.getSharedPreferences("com.sendbird.sdk.messaging.daily_stats_preference", Context.MODE_PRIVATE);
    }

    public final synchronized void save(KeyedStat stat) {
        SharedPreferences preferences = (SharedPreferences) prefs;
        String key = stat.statKey();
        String stored = preferences.getString(key, null);
        KeyedStat previous = stored == null ? null : StatParser.parseStat(stored);
        KeyedStat value = previous == null ? stat : previous.merge(stat);
        preferences.edit().putString(key, value.toJson().toString()).apply();
    }

    /** How many day entries are stored. */
    public final int count() {
        return ((SharedPreferences) prefs).getAll().size();
    }
}
