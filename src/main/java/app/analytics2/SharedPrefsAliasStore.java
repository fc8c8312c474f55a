/*
 * Keeps a random UUID alias in the private SharedPreferences file ALIAS under the key ALIAS, and
 * caches it in memory after the first read. getAlias creates and stores one when none exists.
 * clearAlias drops both the cache and the stored value, so the next getAlias makes a new one.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class SharedPrefsAliasStore implements AliasStore {
    /**
     * Null means the alias has not been loaded yet. getAlias sets it and clearAlias resets it.
     */
    public String cachedAlias;
    public final Context context;

    @Override
    public final String getAlias() {
        if (this.cachedAlias == null) {
            final SharedPreferences sharedPreferences = this.context.getApplicationContext().getSharedPreferences("ALIAS", Context.MODE_PRIVATE);
            String s;
            if ((s = sharedPreferences.getString("ALIAS", (String)null)) == null) {
                final String string = UUID.randomUUID().toString();
                // apply writes in the background without a result, while clearAlias uses commit
                // and returns whether the write succeeded.
                sharedPreferences.edit().putString("ALIAS", string).apply();
                Intrinsics.checkNotNullExpressionValue(string, "randomUUID().toString().also { alias ->\n                sharedPreferences.edit().apply {\n                    this.putString(ALIAS_KEY, alias).apply()\n                }\n            }");
                s = string;
            }
            this.cachedAlias = s;
        }
        final String cachedAlias = this.cachedAlias;
        return cachedAlias == null ? "" : cachedAlias;
    }

    @Override
    public final boolean clearAlias() {
        this.cachedAlias = null;
        return this.context.getApplicationContext().getSharedPreferences("ALIAS", Context.MODE_PRIVATE).edit().remove("ALIAS").commit();
    }

    public SharedPrefsAliasStore(final Context context) {
        super();
        this.context = context;
    }
}
