/*
 * Writes value under key in SharedPrefsHcCache's shared preferences and returns commit()'s
 * boolean. commit() writes synchronously, so call() blocks until storage is done.
 */
package com.welvolin.utils.android;

import java.util.concurrent.Callable;

public final class BooleanPreferenceWriter implements Callable {
    public final boolean value;
    public final String key;
    public final SharedPrefsHcCache preferences;


    @Override
    public final Object call() {
        Object committed = this.preferences.getSharedPref().edit().putBoolean(this.key, this.value).commit();
        return committed;
    }

    public BooleanPreferenceWriter(SharedPrefsHcCache preferences, String key, boolean value) {
        this.preferences = preferences;
        this.key = key;
        this.value = value;
    }
}
