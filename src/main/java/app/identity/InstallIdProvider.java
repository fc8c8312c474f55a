/*
 * Returns a random UUID string stored in SharedPreferences under a given key. The first call
 * creates and saves it; later calls return the same value. The preferences file opens lazily on
 * first use and is named by prefsName or, when that is null, by a fixed prefix plus the class's
 * simple name.
 */
package app.identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class InstallIdProvider {

    public final String idKey;
    /**
     * Kotlin lazy in its default synchronized mode, so getSharedPreferences runs once, on the
     * first getValue.
     */
    public final Lazy prefs;
    public final String prefsName;
    public Context context;

    public InstallIdProvider(Context context, String prefs, String idKey) {
        this.context = context;
        prefsName = prefs;
        this.idKey = idKey;
        this.prefs = LazyKt.lazy(new Function0() {

            @Override
            public final Object invoke() {
                return InstallIdProvider.this.context.getSharedPreferences(
                        prefsName != null ? prefsName : "com.belsaro." + InstallIdProvider.this.getClass().getSimpleName(), Context.MODE_PRIVATE);
            }
        });
    }

    public final String getOrCreateId() {
        Object prefs = this.prefs.getValue();
        SharedPreferences sp = (SharedPreferences) prefs;
        String id = sp.getString(idKey, null);

        // A missing key yields null and triggers creation. apply saves in the background, but the
        // in-memory preferences already return the new ID to the next call.
        if (id == null) {
            UUID uuid = UUID.randomUUID();
            id = uuid.toString();
            prefs = this.prefs.getValue();
            SharedPreferences.Editor editor = ((SharedPreferences) prefs).edit();
            editor.putString(idKey, id);
            editor.apply();
        }
        return id;
    }
}
