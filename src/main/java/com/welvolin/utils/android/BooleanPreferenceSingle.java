/*
 * Reads a boolean from SharedPrefsHcCache's shared preferences under key when the Single is
 * subscribed, and emits defaultValue if the key is absent. The read runs on whichever thread
 * subscribes.
 */
package com.welvolin.utils.android;


import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class BooleanPreferenceSingle implements SingleOnSubscribe {
    public final boolean defaultValue;
    public final String key;
    public final SharedPrefsHcCache preferences;


    @Override
    public final void subscribe(SingleEmitter emitter) {
        emitter.onSuccess(this.preferences.getSharedPref().getBoolean(this.key, this.defaultValue));
    }

    public BooleanPreferenceSingle(SharedPrefsHcCache preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
