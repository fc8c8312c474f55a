/*
 * Emits the string set stored under "SEARCH_HISTORY" in SharedPrefsHcCache's preferences. It reads
 * at subscription time and falls back to an empty set, so subscribers never receive null.
 */
package com.welvolin.utils.android;

import kotlin.collections.EmptySet;


import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Set;

public final class StringSetPreferenceSingle implements SingleOnSubscribe {
    public final SharedPrefsHcCache preferences;
    public final String key;
    public final Set defaultValue;


    @Override
    public final void subscribe(SingleEmitter emitter) {
        Set set = this.preferences.getSharedPref().getStringSet(this.key, this.defaultValue);

        // getStringSet already returns the default for a missing key; this check also covers a
        // null coming back from it.
        if (set == null) {
            set = this.defaultValue;

        }
        emitter.onSuccess(set);
    }

    public StringSetPreferenceSingle(SharedPrefsHcCache preferences) {
        Set emptySet = EmptySet.INSTANCE;
        this.preferences = preferences;
        this.key = "SEARCH_HISTORY";
        this.defaultValue = emptySet;
    }
}
