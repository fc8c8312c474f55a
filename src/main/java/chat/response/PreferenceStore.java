package chat.response;

import android.content.SharedPreferences;


/**
 * Wraps the static preferences. Every write is a no-op, and every read returns null, until
 * preferences is set. (R8 had merged three other roles into this class, a resume listener, a
 * database callback and a provider; nothing in the tree uses them and their types are not in the
 * tree, so they are left out.)
 */
public final class PreferenceStore {
    /**
     * Shared by all four instances, so any of them reads and writes the same store.
     */
    public static SharedPreferences preferences;
    public static final int DEFAULT_VALUE;
    public static final PreferenceStore INSTANCE;
    public static final PreferenceStore resumeListener;
    public static final PreferenceStore provider;
    public static final PreferenceStore databaseSettings;

    static {
        DEFAULT_VALUE = 0;
        INSTANCE = new PreferenceStore();
        resumeListener = new PreferenceStore();
        provider = new PreferenceStore();
        databaseSettings = new PreferenceStore();
    }

    public boolean isUninitialized() {
        return preferences == null;
    }

    // Clears all preferences but keeps the changelog base timestamp and the current API host.
    public void resetPreferences() {
        if (isUninitialized()) {
            return;
        }
        Number changelogBaseTs = getChangelogBaseTs();
        String apiHost = getString("KEY_CURRENT_API_HOST");
        // apply() writes asynchronously; the in-memory values change at once, so the puts below
        // see the cleared state.
        preferences.edit().clear().apply();
        if (changelogBaseTs != null) {
            databaseSettings.putChangelogBaseTs(changelogBaseTs.longValue());
        }
        if (apiHost != null) {
            databaseSettings.putString2("KEY_CURRENT_API_HOST", apiHost);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (isUninitialized()) {
            return;
        }
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putChangelogBaseTs(long timestamp) {
        if (isUninitialized()) {
            return;
        }
        preferences.edit().putLong("KEY_CHANGELOG_BASE_TS", timestamp).apply();
    }

    public void putString2(String key, String value) {
        if (isUninitialized()) {
            return;
        }
        preferences.edit().putString(key, value).apply();
    }

    /** The same removal under the name DbHelper calls. */
    public void remove(String key) {
        remove2(key);
    }

    public void remove2(String key) {
        if (isUninitialized()) {
            return;
        }
        // The contains check avoids an edit when the key is already absent.
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }


    /**
     * Returns null when the key was never set, which differs from false.
     */
    public Boolean isSqlCipherEnabled() {
        Boolean enabled = null;
        if (!isUninitialized()) {
            if (preferences.contains("KEY_SQLCIPHER_ENABLED")) {
                enabled = preferences.getBoolean("KEY_SQLCIPHER_ENABLED", false);
            }
        }
        return enabled;
    }

    /**
     * Returns null when unset; the 0L default is never returned, because contains is checked
     * first.
     */
    public Long getChangelogBaseTs() {
        Long timestamp = null;
        if (!isUninitialized()) {
            if (preferences.contains("KEY_CHANGELOG_BASE_TS")) {
                timestamp = preferences.getLong("KEY_CHANGELOG_BASE_TS", 0L);
            }
        }
        return timestamp;
    }

    /**
     * Returns null for an absent key, so an empty stored string stays distinct from a missing one.
     */
    public String getString(String key) {
        String value = null;
        if (!isUninitialized()) {
            if (preferences.contains(key)) {
                value = preferences.getString(key, "");
            }
        }
        return value;
    }


}
